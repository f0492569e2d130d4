package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's timeline window.
 */
public final class k10 {
    public cm b; // media item
    public boolean c; // seekable
    public boolean d; // dynamic
    public Object e; // live configuration
    public long f; // duration in microseconds
    public boolean j; // placeholder

    // set
    public final void a(cm item, boolean seekable, boolean dynamic, Object live, long durationUs) {
        b = item;
        c = seekable;
        d = dynamic;
        e = live;
        f = durationUs;
    }
}
