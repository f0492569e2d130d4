package listeners;

/**
 * Told by AdManager.showInterstitial when the interstitial is closed.
 */
public interface InterstitialListener {
    void onAdClosed();
}
