package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import remote.ContentCallbackWrapper;
import remote.RemoteAd;

/**
 * Stand-in for the Mobile Ads SDK's interstitial implementation: showing reports it shown, then
 * dismissed, to the content callback set on its remote ad.
 */
public final class yj extends InterstitialAd {
    public final RemoteAd c = new RemoteAd();

    @Override
    public final void show(Activity activity) {
        ContentCallbackWrapper wrapper = c.contentCallback;
        if (wrapper != null) {
            wrapper.callback.onAdShowedFullScreenContent();
            wrapper.callback.onAdDismissedFullScreenContent();
        }
    }
}
