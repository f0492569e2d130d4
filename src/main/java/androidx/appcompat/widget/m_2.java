package androidx.appcompat.widget;

import android.view.View;

import com.zennovik.puzzlematematika.PuzzleActivity;

/**
 * Confirm of the "Iklan Video!" dialog: shows the rewarded ad, whose reward gives 8 more hints.
 */
public final class m_2 implements View.OnClickListener {
    public final PuzzleActivity activity;

    public m_2(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.adManager.showRewarded(activity);
    }
}
