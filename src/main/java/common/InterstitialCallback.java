/*
 * Finishes the screen that showed an interstitial once the ad is closed. Kind 3 casts the activity
 * to PuzzleActivity, and every other kind casts it to LevelMenuActivity. The kind must therefore
 * match the activity passed in, or the cast fails.
 */
package common;

import android.app.Activity;

import com.zennovik.puzzlematematika.LevelMenuActivity;
import com.zennovik.puzzlematematika.PuzzleActivity;

import listeners.InterstitialListener;

/**
 * Closes the screen once its interstitial is closed: kind 3 a PuzzleActivity, kind 4 a
 * LevelMenuActivity.
 */
public final class InterstitialCallback implements InterstitialListener {
    public final Activity activity;
    public final int kind;

    public InterstitialCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdClosed() {
        if (kind == 3) {
            PuzzleActivity.finishActivity((PuzzleActivity) activity);
        } else {
            LevelMenuActivity.finishScreen((LevelMenuActivity) activity);
        }
    }
}
