/*
 * Rewards a finished rewarded ad by raising the app-wide hint count by a fixed 8 and writing the
 * new total into the activity's hint text. The amount the ad reports is not read, so the reward
 * never depends on the ad's setup.
 */
package app.ads;

import com.zennovik.puzzlematematika.PuzzleActivity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Kind 29: the reward listener of AdManager.showRewarded, which gives the player 8 more hints.
 */
public final class HintRewardListener implements OnUserEarnedRewardListener {
    public final int kind;
    public final AdManager owner;
    public final PuzzleActivity activity;

    public HintRewardListener(AdManager owner, PuzzleActivity activity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(int amount) {
        // Read, add, write: a player with 3 hints left ends up with 11.
        int hints = activity.board.getHintCount() + 8;
        activity.board.setHintCount(hints);
        activity.hintText.setText(String.valueOf(hints));
    }
}
