package androidx.core.view;

import android.view.View;

/**
 * Stand-in for AndroidX's ViewCompat: the View calls of the same names.
 */
public final class ViewCompat {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
