package fullscreen;

/**
 * Stand-in for the Mobile Ads SDK's FullScreenContentCallback: told how a full-screen ad is shown;
 * does nothing unless overridden.
 */
public class ContentCallback {
    public final int kind;

    public ContentCallback(int kind) {
        this.kind = kind;
    }

    public void onClicked() {
    }

    public void onDismissed() {
    }

    public void onShowFailed() {
    }

    public void onImpression() {
    }

    public void onShown() {
    }
}
