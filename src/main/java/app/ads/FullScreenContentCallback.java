package app.ads;

import android.util.Log;

import fullscreen.ContentCallback;

public final class FullScreenContentCallback extends ContentCallback {

    /**
     * This is the load callback; the ad manager is reached through its owner field.
     */
    public final RewardedLoadCallback owner;

    public FullScreenContentCallback(RewardedLoadCallback callback) {

        super(12);

        this.owner = callback;
    }

    @Override
    public final void onClicked() {
        Log.d("j4.f", "Ad was clicked.");
    }

    @Override
    public final void onDismissed() {
        Log.d("j4.f", "Ad dismissed fullscreen content.");
        // Dropping the dismissed ad makes the next showRewarded call start a new load.
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void onShowFailed() {
        Log.e("j4.f", "Ad failed to show fullscreen content.");
        // A failed show also drops the ad, so the next call reloads it instead of retrying it.
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void onImpression() {
        Log.d("j4.f", "Ad recorded an impression.");
    }

    @Override
    public final void onShown() {
        Log.d("j4.f", "Ad showed fullscreen content.");
    }
}
