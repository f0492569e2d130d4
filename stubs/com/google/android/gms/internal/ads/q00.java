package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's timeline period.
 */
public final class q00 {
    public Object a; // id
    public Object b; // uid
    public int c; // window index
    public long d; // duration in microseconds
    public boolean e; // placeholder
    public e40 f; // ad playback state
}
