package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for Material's SwipeDismissBehavior: its settings (defaults as in Material), the drag
 * helper that settles the released view and the runnable that finishes the settle.
 */
public class SwipeDismissBehavior extends CoordinatorLayout.Behavior {
    public final ViewDragHelper viewDragHelper = new ViewDragHelper();
    public OnDismissListener listener;
    // true while the behavior asks its parent not to intercept
    public boolean requestingDisallowInterceptTouchEvent;
    // 0 start to end, 1 end to start, 2 either
    public int swipeDirection = 2;
    // the fraction of the width that dismisses a slow release
    public float dragDismissThreshold = 0.5f;
    // alpha starts falling at this fraction of the width and reaches 0 at the end fraction
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;

    public boolean canSwipeDismissView(View view) {
        return true;
    }

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /**
     * Moves the view to where the drag helper settles it and, for a dismissal, tells the
     * behavior's listener.
     */
    public static final class SettleRunnable implements Runnable {
        public final SwipeDismissBehavior behavior;
        public final View view;
        public final boolean dismiss;

        public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
            this.behavior = behavior;
            this.view = view;
            this.dismiss = dismiss;
        }

        @Override
        public final void run() {
            view.offsetLeftAndRight(behavior.viewDragHelper.finalLeft - view.getLeft());
            view.offsetTopAndBottom(behavior.viewDragHelper.finalTop - view.getTop());
            if (dismiss && behavior.listener != null)
                behavior.listener.onDismiss(view);
        }
    }
}
