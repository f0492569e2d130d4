package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's holder of a shared instance.
 */
public final class ms {
    public static final ms f = new ms();
}
