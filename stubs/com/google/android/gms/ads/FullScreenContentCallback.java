package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's FullScreenContentCallback: told how a full-screen ad is shown;
 * does nothing unless overridden.
 */
public class FullScreenContentCallback {
    public final int kind;

    public FullScreenContentCallback(int kind) {
        this.kind = kind;
    }

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
