package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import admob.CacheWrapper;
import admob.RewardListener;
import fullscreen.ContentCallback;
import interstitial.LoadCallback;

/**
 * Stand-in for the Mobile Ads SDK's rewarded ad: loads at once; showing grants the reward, then
 * reports it shown and dismissed to its content callback (c.h).
 */
public final class cq {
    public static final int REWARD_AMOUNT = 1;

    /** Stand-in for the holder of the rewarded ad's FullScreenContentCallback. */
    public static final class Callbacks {
        public ContentCallback h;
    }

    public final Callbacks c = new Callbacks();

    public static void a(Context context, String adUnitId, CacheWrapper request, LoadCallback callback) {
        callback.onLoaded(new cq());
    }

    public final void b(Activity activity, RewardListener listener) {
        listener.onUserEarnedReward(REWARD_AMOUNT);
        ContentCallback callback = c.h;
        if (callback != null) {
            callback.onShown();
            callback.onDismissed();
        }
    }
}
