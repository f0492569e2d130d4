package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's configuration that o00 reads from its provider.
 */
public class p00 {
}
