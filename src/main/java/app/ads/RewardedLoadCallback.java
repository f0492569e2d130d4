/*
 * Stores a loaded rewarded ad on the AdManager, or null on failure.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.cq;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public final class RewardedLoadCallback extends AdLoadCallback {

    public final AdManager owner;

    public RewardedLoadCallback(AdManager adManager) {

        super();

        this.owner = adManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {

        Log.d("j4.f", adError.toString());
        this.owner.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {

        cq rewardedAd = (cq) ad;

        this.owner.rewardedAd = rewardedAd;
        Log.d("j4.f", "Ad was loaded.");

        FullScreenContentCallback callback = new FullScreenContentCallback(this);
        // Attached at load time, so the clearing callback is in place before showRewarded can
        // display the ad.
        rewardedAd.c.h = callback;
    }
}
