package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's timeline (ExoPlayer's Timeline): its windows and periods.
 */
public abstract class a20 {
    // getIndexOfPeriod
    public abstract int a(Object uid);

    // getWindowCount
    public abstract int b();

    // getPeriodCount
    public abstract int c();

    // getPeriod
    public abstract q00 d(int periodIndex, q00 period, boolean setIds);

    // getWindow
    public abstract k10 e(int windowIndex, k10 window, long defaultPositionProjectionUs);

    // getUidOfPeriod
    public abstract Object f(int periodIndex);
}
