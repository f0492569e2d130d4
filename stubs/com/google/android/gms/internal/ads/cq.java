package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the Mobile Ads SDK's rewarded ad: loads at once; showing grants the reward, then
 * reports it shown and dismissed to its content callback (c.h).
 */
public final class cq {
    public static final int REWARD_AMOUNT = 1;

    /** Stand-in for the holder of the rewarded ad's FullScreenContentCallback. */
    public static final class Callbacks {
        public FullScreenContentCallback h;
    }

    public final Callbacks c = new Callbacks();

    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        callback.onAdLoaded(new cq());
    }

    public final void b(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward(REWARD_AMOUNT);
        FullScreenContentCallback callback = c.h;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
