package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's CoordinatorLayout: lays each child out at its measured size inside the
 * padding.
 */
public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            onLayoutChild(getChildAt(i), getLayoutDirection());
        }
    }

    public final void onLayoutChild(View child, int layoutDirection) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    /**
     * Stand-in for CoordinatorLayout.Behavior: by default it claims no touch and leaves layout to
     * the parent.
     */
    public abstract static class Behavior {
        public Behavior() {}

        public Behavior(int unused) {}

        public boolean onInterceptTouchEvent(CoordinatorLayout layout, View child, MotionEvent event) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout layout, View child, int layoutDirection) {
            return false;
        }

        public boolean onTouchEvent(View child, MotionEvent event) {
            return false;
        }
    }
}
