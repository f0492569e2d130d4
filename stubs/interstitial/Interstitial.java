package interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.yj;

import admob.CacheWrapper;

/**
 * Stand-in for the Mobile Ads SDK's InterstitialAd: loads at once; showing shows nothing.
 */
public abstract class Interstitial {
    public static void load(Context context, String adUnitId, CacheWrapper request, LoadCallback callback) {
        callback.onLoaded(new yj());
    }

    public abstract void show(Activity activity);
}
