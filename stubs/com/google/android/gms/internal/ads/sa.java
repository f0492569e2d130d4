package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's listener that l11 holds.
 */
public class sa {
}
