package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad playback state (ExoPlayer's AdPlaybackState).
 */
public final class AdPlaybackState {
    public static final AdPlaybackState NONE = new AdPlaybackState();
}
