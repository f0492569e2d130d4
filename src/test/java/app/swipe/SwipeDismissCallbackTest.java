/*
 * Tests SwipeDismissCallback against a SwipeDismissBehavior whose fields are set directly. It
 * covers which pointer may capture, horizontal clamping per swipe direction and layout direction,
 * alpha while dragging, and where the view settles on release. The child's layout direction comes
 * from the rtl field, so a test flips RTL without relayout. release() runs one full capture, drag
 * and release cycle and idles the main looper, so the settle finishes before the left edge is
 * read.
 */
package app.swipe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCallbackTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private boolean rtl;
    private final View child = new View(ctx) {
        @Override
        public int getLayoutDirection() {
            // Read on every call, so changing rtl between assertions takes effect at once.
            return rtl ? 1 : 0;
        }
    };
    private final SwipeDismissBehavior behavior = new SwipeDismissBehavior();
    private final SwipeDismissCallback callback = new SwipeDismissCallback(behavior);
    /**
     * Counts listener calls across all release() calls in a test; it is never reset.
     */
    private int dismissed;

    // captures the child at left 10, width 200, drags it to left and releases it
    private int release(int left, float velX) {
        // Set before the release so the callback finds this child captured and any dismissal
        // reaches the counter.
        behavior.viewDragHelper.capturedView = child;
        behavior.listener = view -> dismissed++;
        // Re-laying out resets left to 10 and width to 200, so the offset of left - 10 lands
        // exactly on left.
        child.layout(10, 5, 210, 45);
        callback.onViewCaptured(child, 3);
        child.offsetLeftAndRight(left - 10);
        callback.onViewReleased(child, velX, 0f);
        shadowOf(Looper.getMainLooper()).idle();
        // Release moves the view only horizontally; top stays 5.
        assertEquals(5, child.getTop());
        return child.getLeft();
    }

    @Test
    public void captureClampFadeAndRelease() {
        FrameLayout parent = new FrameLayout(ctx);
        parent.addView(child);
        // attached to a window, so the settle runs on the next animation frame
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        // Before any capture, pointer 7 is accepted. After capture with pointer 3, only pointer 3
        // is accepted again.
        assertTrue(callback.tryCaptureView(child, 7));
        child.layout(10, 5, 210, 45);
        callback.onViewCaptured(child, 3);
        assertFalse(behavior.requestingDisallowInterceptTouchEvent);
        assertTrue(callback.tryCaptureView(child, 3));
        assertFalse(callback.tryCaptureView(child, 7));
        // The vertical clamp returns the current top of 5 whatever value is asked.
        assertEquals(5, callback.clampViewPositionVertical(child, 80));

        // clamp: direction 0 allows start to end, 1 end to start, 2 both; RTL mirrors
        behavior.swipeDirection = 0;
        // LTR with direction 0 keeps left between start 10 and 10 + 200 = 210. RTL mirrors this to
        // -190..10, so -50 stays and 50 becomes 10.
        assertEquals(10, callback.clampViewPositionHorizontal(child, -50));
        assertEquals(210, callback.clampViewPositionHorizontal(child, 400));
        rtl = true;
        assertEquals(-50, callback.clampViewPositionHorizontal(child, -50));
        assertEquals(10, callback.clampViewPositionHorizontal(child, 50));
        // Direction 1 in RTL allows 10..210, so 50 stays. In LTR it allows -190..10, so 50 becomes
        // 10 and -400 becomes -190.
        behavior.swipeDirection = 1;
        assertEquals(50, callback.clampViewPositionHorizontal(child, 50));
        rtl = false;
        assertEquals(10, callback.clampViewPositionHorizontal(child, 50));
        assertEquals(-190, callback.clampViewPositionHorizontal(child, -400));
        // Direction 2 allows both sides: -190..210.
        behavior.swipeDirection = 2;
        assertEquals(-190, callback.clampViewPositionHorizontal(child, -400));
        assertEquals(210, callback.clampViewPositionHorizontal(child, 400));

        // alpha falls between the start and end fractions of the width
        behavior.alphaStartSwipeDistance = 0.1f;
        behavior.alphaEndSwipeDistance = 0.6f;
        // Width 200 puts the fade between 20 and 120 px from start 10. Left 30 is 20 away, so
        // alpha is 1.
        callback.onViewPositionChanged(child, 30, 0);
        assertEquals(1f, child.getAlpha(), 0f);
        // Left -35 is 45 away: (45 - 20) / (120 - 20) = 0.25 faded, so alpha is 0.75.
        callback.onViewPositionChanged(child, 10 - 45, 0);
        assertEquals(0.75f, child.getAlpha(), 0.001f);
        // Left 140 is 130 away, past 120, so alpha is 0.
        callback.onViewPositionChanged(child, 140, 0);
        assertEquals(0f, child.getAlpha(), 0f);

        // release: settles back, or one width away past the threshold or on a fling
        assertEquals(10, release(100, 0f));
        // Release clears the active pointer to -1.
        assertEquals(-1, callback.activePointerId);
        assertEquals(0, dismissed);
        // A 100 px drag, half the width, carries on to 210 and calls the listener once.
        assertEquals(210, release(110, 0f));
        assertEquals(1, dismissed);
        // already one width away: nothing to settle, still dismissed
        assertEquals(210, release(210, 0f));
        assertEquals(2, dismissed);
        // In direction 2 a 100 px drag leftwards goes to -190. A leftward fling of -5 goes there
        // from a drag of only 20 px.
        assertEquals(-190, release(-90, 0f));
        assertEquals(-190, release(30, -5f));
        behavior.swipeDirection = 0;
        // With direction 0 in LTR, a leftward fling settles back to 10 and a rightward one
        // dismisses to 210. RTL mirrors this, so the leftward fling dismisses.
        assertEquals(10, release(30, -5f));
        assertEquals(210, release(30, 5f));
        rtl = true;
        assertEquals(-190, release(30, -5f));
    }
}
