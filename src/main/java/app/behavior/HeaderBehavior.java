/*
 * Tracks vertical touch drags for a view in a CoordinatorLayout, building on the offset handling
 * of ViewOffsetBehavior. Interception compares the active pointer's movement with the system touch
 * slop and claims the gesture once the pointer passes it. The touch handler keeps the last Y and
 * the active pointer current across moves and pointer changes, and feeds events to a
 * VelocityTracker when one exists. On cancel, or on up with no tracker, the drag flag, pointer id
 * and tracker are reset. Both handlers share the pointer id, last Y and drag flag.
 */
package app.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.activity.f_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class HeaderBehavior extends ViewOffsetBehavior {
    public boolean isBeingDragged;
    public int lastMotionY;
    public VelocityTracker velocityTracker;

    /**
     * -1 means no pointer is followed; both handlers check for it before looking up a pointer
     * index.
     */
    public int activePointerId = -1;
    /**
     * Stays -1 until the first intercept, which loads the scaled slop from the layout's
     * ViewConfiguration.
     */
    public int touchSlop = -1;

    public HeaderBehavior() {}

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout layout, View view, MotionEvent event) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
        }
        // Only a move during an active drag can be intercepted here, and only once the pointer has
        // moved further than the slop. Example: slop 8, last Y 100, new Y 109 gives 9 > 8, so the
        // event is claimed and 109 becomes the new reference.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            int pointerId = this.activePointerId;
            // With no tracked pointer, or with that pointer missing from this event, interception
            // ends without claiming the gesture.
            if (pointerId == -1) {
                return false;
            }
            int findPointerIndex = event.findPointerIndex(pointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) event.getY(findPointerIndex);
            if (Math.abs(y - lastMotionY) > touchSlop) {
                lastMotionY = y;
                return true;
            }
        }
        // Any event other than down is only recorded for velocity here and is never intercepted.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.addMovement(event);
            }
            return false;
        }
        // A down clears the active pointer before the new gesture starts.
        this.activePointerId = -1;
        event.getX();
        event.getY();
        f_2.A(view);
        throw null;
    }

    @Override
    public final boolean onTouchEvent(View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        // Index of the pointer that stays down after a pointer-up; it stays 1 when the lifted
        // pointer is index 0.
        int newIndex = 1;
        // Breaking out of this block skips the drag reset and goes straight to velocity recording;
        // down, pointer-up and other unhandled actions take that path.
        end: {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    int findPointerIndex = event.findPointerIndex(activePointerId);
                    if (findPointerIndex != -1) {
                        lastMotionY = (int) event.getY(findPointerIndex);
                        f_2.w(view);
                        throw null;
                    }
                    // A move whose active pointer is absent from the event is ignored.
                    return false;
                }
                if (actionMasked != MotionEvent.ACTION_CANCEL) {
                    if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                        break end;
                    }
                    // A pointer went up: continue with the other one.
                    if (event.getActionIndex() != 0) {
                        newIndex = 0;
                    }
                    activePointerId = event.getPointerId(newIndex);
                    // Adding 0.5 before the int cast rounds to the nearest pixel, so 10.6 gives
                    // 11.
                    lastMotionY = (int) (event.getY(newIndex) + 0.5F);
                    break end;
                }
            } else {
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.addMovement(event);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityTracker.getYVelocity(activePointerId);
                    f_2.w(view);
                    throw null;
                }
            }
            // Reached on cancel and on up without a tracker: ends the drag and recycles the
            // tracker so the next gesture starts fresh.
            isBeingDragged = false;
            activePointerId = -1;
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.recycle();
                this.velocityTracker = null;
            }
        }
        // Records the event if a tracker still exists and reports whether a drag is in progress.
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(event);
        }
        return isBeingDragged;
    }

    public HeaderBehavior(int i) {
        super(0);
    }
}
