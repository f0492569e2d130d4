package admob;

/**
 * Stand-in for the Mobile Ads SDK's AdListener: told about a banner's load and use; does nothing
 * unless overridden.
 */
public class AdEventListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
