package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's provider.
 */
public interface te1 {
    Object h();
}
