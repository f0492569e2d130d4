package app.ads;

import listeners.InterstitialListener;

/**
 * The interstitial's content callback: once dismissed, the manager drops the ad and the listener
 * is told.
 */
public final class InterstitialContentCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final AdManager owner;
    public final InterstitialListener listener;

    public InterstitialContentCallback(AdManager owner, InterstitialListener listener) {
        super(1);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.interstitialAd = null;
        listener.onAdClosed();
    }
}
