package remote;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the Mobile Ads SDK's FullScreenContentCallback binder wrapper: the callback it
 * carries.
 */
public final class ContentCallbackWrapper {
    public final FullScreenContentCallback callback;

    public ContentCallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
