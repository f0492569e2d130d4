package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's media item.
 */
public final class cm {
}
