package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's object built from a p00 configuration and the shared ms.
 */
public final class i50 {
    public final p00 a;
    public final ms b;

    public i50(p00 config, ms shared) {
        this.a = config;
        this.b = shared;
    }
}
