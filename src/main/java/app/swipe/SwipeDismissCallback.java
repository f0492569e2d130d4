package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Constrains horizontal drags of a child view, fades it with distance and, on release, settles it
 * at originalLeft or one child width to either side.
 */
public final class SwipeDismissCallback extends ViewDragHelper.Callback {

    public final SwipeDismissBehavior behavior;

    /**
     * -1 means no pointer is held, so tryCaptureView accepts any pointer; otherwise it accepts
     * only the pointer already dragging.
     */
    public int activePointerId = -1;

    public int originalLeft;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return (activePointerId == -1 || activePointerId == pointerId) && behavior.canSwipeDismissView(child);
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top keeps the child from moving vertically.
        return child.getTop();
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // Right-to-left mirrors the allowed side for swipe directions 0 and 1.
        boolean isRtl = ViewCompat.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
        int direction = behavior.swipeDirection;
        int min, max;
        if (direction == 0) {
            if (isRtl) {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            } else {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            }
        } else if (direction == 1) {
            if (isRtl) {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            } else {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            }
        } else {
            min = originalLeft - child.getWidth();
            max = originalLeft + child.getWidth();
        }
        // Clamps left into [min, max]. With originalLeft 0, width 300 and direction 0 in
        // left-to-right, the range is 0..300, so a drag to -50 stays at 0.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final void onViewCaptured(View child, int activePointerId) {
        this.activePointerId = activePointerId;
        // Recorded at capture; every later clamp, fade and release calculation is relative to it.
        originalLeft = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent != null) {
            // requestingDisallowInterceptTouchEvent is true only for the duration of this call.
            behavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Drag state changes need no handling here.
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int dx) {
        // Alpha falls linearly between the two width fractions. With width 200, start 0.1 and end
        // 0.6, a distance of 20 or less gives 1, 120 or more gives 0, and 70 gives 0.5.
        float startAlphaSwipeDistance = child.getWidth() * behavior.alphaStartSwipeDistance;
        float endAlphaSwipeDistance = child.getWidth() * behavior.alphaEndSwipeDistance;
        float distance = Math.abs(left - originalLeft);
        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1f);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0f);
        } else {
            // Reached only when start < distance < end, so the divisor is never zero.
            float fraction = interpolate(0f, 1f, (distance - startAlphaSwipeDistance)
                    / (endAlphaSwipeDistance - startAlphaSwipeDistance));
            child.setAlpha(interpolate(1f, 0f, fraction));
        }
    }

    private static float interpolate(float start, float end, float fraction) {
        return start + (fraction * (end - start));
    }

    @Override
    public final void onViewReleased(View child, float velX, float velY) {
        int targetLeft;
        boolean dismiss = false;
        // Cleared first so the next capture accepts any pointer.
        activePointerId = -1;
        int childWidth = child.getWidth();
        if (shouldDismiss(child, velX)) {
            // A leftward fling, or a release left of the origin, slides one width to the left;
            // otherwise it slides one width to the right.
            targetLeft = (velX < 0f || child.getLeft() < originalLeft) ? originalLeft - childWidth : originalLeft + childWidth;
            dismiss = true;
        } else {
            targetLeft = originalLeft;
        }
        if (behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            // dismiss tells the settle runnable whether the target is one width away.
            ViewCompat.postOnAnimation(child, new SwipeDismissBehavior.SettleRunnable(behavior, child, dismiss));
        } else if (dismiss && behavior.listener != null) {
            // Already at the dismiss target, so no settle runs to report it.
            behavior.listener.onDismiss(child);
        }
    }

    private boolean shouldDismiss(View child, float velX) {
        // Any nonzero velocity decides by direction alone. Zero velocity decides by distance:
        // width 300 and a threshold of 0.5 need at least 150 px of travel.
        if (velX != 0f) {
            boolean isRtl = ViewCompat.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            int direction = behavior.swipeDirection;
            if (direction == 2) {
                return true;
            } else if (direction == 0) {
                return isRtl ? velX < 0f : velX > 0f;
            } else if (direction == 1) {
                return isRtl ? velX > 0f : velX < 0f;
            }
        } else {
            int distance = child.getLeft() - originalLeft;
            int thresholdDistance = Math.round(child.getWidth() * behavior.dragDismissThreshold);
            return Math.abs(distance) >= thresholdDistance;
        }
        // Reached for a fling when the direction is none of 0, 1 or 2.
        return false;
    }
}
