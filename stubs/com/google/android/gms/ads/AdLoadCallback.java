package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdLoadCallback: told the loaded ad or the load error.
 */
public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
