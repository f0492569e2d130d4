package androidx.coordinatorlayout.widget;

import android.content.Context;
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
            q(getChildAt(i), getLayoutDirection());
        }
    }

    // onLayoutChild
    public final void q(View child, int layoutDirection) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }
}
