package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.yj;

/**
 * Stand-in for the Mobile Ads SDK's InterstitialAd: loads at once; showing shows nothing.
 */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        callback.onAdLoaded(new yj());
    }

    public abstract void show(Activity activity);
}
