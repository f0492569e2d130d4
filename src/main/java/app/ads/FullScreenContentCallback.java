package app.ads;

import android.util.Log;

/**
 * Attached to each loaded rewarded ad. It logs every display event, and on dismissal or a failed
 * show it clears the owning AdManager's rewardedAd, so the next showRewarded call starts a fresh
 * load instead of reusing the spent ad.
 */
public final class FullScreenContentCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    /**
     * The AdManager is reached through this load callback's own owner field.
     */
    public final RewardedLoadCallback owner;

    public FullScreenContentCallback(RewardedLoadCallback callback) {

        super(12);

        this.owner = callback;
    }

    @Override
    public final void onAdClicked() {
        Log.d("j4.f", "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("j4.f", "Ad dismissed fullscreen content.");
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        Log.e("j4.f", "Ad failed to show fullscreen content.");
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {
        Log.d("j4.f", "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("j4.f", "Ad showed fullscreen content.");
    }
}
