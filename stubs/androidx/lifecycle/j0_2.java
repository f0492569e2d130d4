package androidx.lifecycle;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Stand-in for SwipeDismissBehavior's settle runnable: moves the view to where the drag helper
 * settles it and, for a dismissal, tells the behavior's listener.
 */
public final class j0_2 implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public j0_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public final void run() {
        view.offsetLeftAndRight(behavior.a.finalLeft - view.getLeft());
        view.offsetTopAndBottom(behavior.a.finalTop - view.getTop());
        if (dismiss && behavior.b != null)
            behavior.b.onDismiss(view);
    }
}
