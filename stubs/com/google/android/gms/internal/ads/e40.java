package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad playback state.
 */
public final class e40 {
    // no ads
    public static final e40 b = new e40();
}
