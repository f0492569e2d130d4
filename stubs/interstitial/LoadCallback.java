package interstitial;

import admob.AdLoadError;

/**
 * Stand-in for the Mobile Ads SDK's AdLoadCallback: told the loaded ad or the load error.
 */
public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(AdLoadError error);
}
