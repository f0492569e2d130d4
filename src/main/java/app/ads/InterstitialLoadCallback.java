package app.ads;

import android.util.Log;

import admob.AdLoadError;

import interstitial.Interstitial;
import interstitial.LoadCallback;

public final class InterstitialLoadCallback extends LoadCallback {

    public final AdManager owner;

    public InterstitialLoadCallback(AdManager adManager) {

        super();

        this.owner = adManager;
    }

    @Override
    public final void onLoadFailed(AdLoadError adError) {
        Log.d("j4.f", "InterstitialAd Failed: " + adError.toString());
        // A null ad makes showInterstitial log that no ad is ready.
        this.owner.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object obj) {

        Interstitial interstitialAd = (Interstitial) obj;
        // Replaces any interstitial already stored on the owner.
        this.owner.interstitialAd = interstitialAd;
        Log.i("j4.f", "iterstitialAd Loaded");
    }
}
