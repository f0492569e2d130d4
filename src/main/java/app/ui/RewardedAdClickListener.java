package app.ui;

import android.view.View;

import com.zennovik.puzzlematematika.PuzzleActivity;

/**
 * Confirm of the "Iklan Video!" dialog: shows the rewarded ad, whose reward gives 8 more hints.
 */
public final class RewardedAdClickListener implements View.OnClickListener {
    public final PuzzleActivity activity;

    public RewardedAdClickListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.adManager.showRewarded(activity);
    }
}
