package remote;

import fullscreen.ContentCallback;

/**
 * Stand-in for the Mobile Ads SDK's FullScreenContentCallback binder wrapper: the callback it
 * carries.
 */
public final class ContentCallbackWrapper {
    public final ContentCallback callback;

    public ContentCallbackWrapper(ContentCallback callback) {
        this.callback = callback;
    }
}
