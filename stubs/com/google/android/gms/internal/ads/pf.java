package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's start-up flags: both false, so the start-up runs on the
 * calling thread.
 */
public final class pf {
    public static final pf a = new pf(false);
    public static final pf b = new pf(false);

    public final Object value;

    public pf(Object value) {
        this.value = value;
    }

    public final Object l() {
        return value;
    }
}
