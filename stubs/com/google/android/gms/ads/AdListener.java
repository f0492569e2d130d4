package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdListener: told about a banner's load and use; does nothing
 * unless overridden.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
