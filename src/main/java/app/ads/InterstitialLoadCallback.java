/*
 * Receives the result of an interstitial load and stores it on the AdManager: the loaded ad on
 * success, null on failure. showInterstitial checks this field before it shows anything.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends AdLoadCallback {

    public final AdManager owner;

    public InterstitialLoadCallback(AdManager adManager) {

        super();

        this.owner = adManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("j4.f", "InterstitialAd Failed: " + adError.toString());
        this.owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {

        // Any object of another type here would throw ClassCastException.
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        this.owner.interstitialAd = interstitialAd;
        Log.i("j4.f", "iterstitialAd Loaded");
    }
}
