package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's OnUserEarnedRewardListener: told when the user earns a
 * rewarded ad's reward.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(int amount);
}
