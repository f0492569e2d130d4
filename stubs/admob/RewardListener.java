package admob;

/**
 * Stand-in for the Mobile Ads SDK's reward listener: told when the user earns a rewarded ad's reward.
 */
public interface RewardListener {
    void onUserEarnedReward(int amount);
}
