package androidx.activity;

import android.view.View;

/**
 * Stand-in for the AndroidX helper that HeaderBehavior calls before code the shrinker removed:
 * it only requires the view.
 */
public final class f_2 {
    public static void A(View view) {
        view.getClass();
    }

    public static void w(View view) {
        view.getClass();
    }
}
