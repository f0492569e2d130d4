/*
 * Listener for banner ads that logs only load success and load failure, with the error message;
 * every other event is ignored.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {

    public BannerAdListener() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.e("j4.f", "banner ad failed," + adError.message);
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
        Log.e("j4.f", "banner ad loaded");
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClicked() {
    }
}
