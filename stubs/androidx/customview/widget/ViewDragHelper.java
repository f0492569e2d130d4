package androidx.customview.widget;

import android.view.View;

/**
 * Stand-in for AndroidX's ViewDragHelper: settleCapturedViewAt records where the released view
 * goes, and SwipeDismissBehavior's settle runnable moves it there.
 */
public final class ViewDragHelper {
    public View capturedView;
    public int finalLeft;
    public int finalTop;

    // true when settling has started, false when the view is already there
    public final boolean settleCapturedViewAt(int left, int top) {
        finalLeft = left;
        finalTop = top;
        return left != capturedView.getLeft() || top != capturedView.getTop();
    }

    /**
     * Stand-in for ViewDragHelper.Callback: what a drag helper asks of and tells its callback.
     */
    public abstract static class Callback {
        public abstract boolean tryCaptureView(View child, int pointerId);

        public abstract int getViewHorizontalDragRange(View child);

        public abstract int clampViewPositionVertical(View child, int top);

        public abstract int clampViewPositionHorizontal(View child, int left);

        public abstract void onViewCaptured(View child, int activePointerId);

        public abstract void onViewDragStateChanged(int state);

        public abstract void onViewPositionChanged(View child, int left, int dx);

        public abstract void onViewReleased(View child, float velX, float velY);
    }
}
