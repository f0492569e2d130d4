package v;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for CoordinatorLayout.Behavior: by default it claims no touch and leaves layout to the
 * parent.
 */
public abstract class a_2 {
    public a_2() {}

    public a_2(int unused) {}

    // onInterceptTouchEvent
    public boolean f(CoordinatorLayout layout, View child, MotionEvent event) {
        return false;
    }

    // onLayoutChild
    public boolean g(CoordinatorLayout layout, View child, int layoutDirection) {
        return false;
    }

    // onTouchEvent
    public boolean q(View child, MotionEvent event) {
        return false;
    }
}
