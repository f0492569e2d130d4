package remote;

/**
 * Stand-in for the Mobile Ads SDK's remote interstitial (IInterstitialAd): holds its content
 * callback.
 */
public final class RemoteAd {
    public ContentCallbackWrapper contentCallback;

    public void setContentCallback(ContentCallbackWrapper contentCallback) {
        this.contentCallback = contentCallback;
    }
}
