package com.google.android.material.behavior;

import android.view.View;

import v.a_2;

/**
 * Stand-in for Material's SwipeDismissBehavior: its settings (defaults as in Material) and the
 * drag helper that settles the released view.
 */
public class SwipeDismissBehavior extends a_2 {
    public final DragHelper a = new DragHelper();
    // told when a view has been swiped away
    public OnDismissListener b;
    // true while the behavior asks its parent not to intercept
    public boolean c;
    // swipe direction: 0 start to end, 1 end to start, 2 either
    public int d = 2;
    // the fraction of the width that dismisses a slow release
    public float e = 0.5f;
    // alpha starts falling at fraction f of the width and reaches 0 at g
    public float f = 0f;
    public float g = 0.5f;

    // canSwipeDismissView
    public boolean r(View view) {
        return true;
    }

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /**
     * Stand-in for ViewDragHelper's settling: q records where the released view goes, and the
     * settle runnable (androidx.lifecycle.j0_2) moves it there.
     */
    public static final class DragHelper {
        public View capturedView;
        public int finalLeft;
        public int finalTop;

        // settleCapturedViewAt: true when settling has started, false when the view is there
        public final boolean q(int left, int top) {
            finalLeft = left;
            finalTop = top;
            return left != capturedView.getLeft() || top != capturedView.getTop();
        }
    }
}
