package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's media item (ExoPlayer's MediaItem).
 */
public final class MediaItem {
}
