package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's single-window timeline uid holder.
 */
public final class kl1 {
    // the uid of the only window and period
    public static final Object e = new Object();
}
