package com.google.ads.mediation;

import app.ads.AdManager;
import fullscreen.ContentCallback;
import listeners.InterstitialListener;

/**
 * The interstitial's content callback: once dismissed, the manager drops the ad and the listener
 * is told.
 */
public final class d_2 extends ContentCallback {
    public final AdManager owner;
    public final InterstitialListener listener;

    public d_2(AdManager owner, InterstitialListener listener) {
        super(1);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onDismissed() {
        owner.interstitialAd = null;
        listener.onAdClosed();
    }
}
