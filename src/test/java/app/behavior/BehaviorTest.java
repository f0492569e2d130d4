/*
 * Robolectric tests that drive the package's behavior classes with real Android views. They cover
 * the offset behavior's layout and kept offset, header touch handling across pointer changes and
 * drags, SavedState's parcel round trip, and the accessibility data the delegate adapter fills for
 * each kind. The tests set internal fields directly to reach a state and read fields back. They
 * therefore depend on those fields staying accessible from this package.
 */
package app.behavior;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BehaviorTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Builds a MotionEvent with one pointer per y value, using pointer ids 10, 11 and so on, with
     * x left at 0. Any pointer-index bits the caller ORs into the action are kept.
     */
    private static MotionEvent event(int action, float... ys) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[ys.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ys.length];
        for (int i = 0; i < ys.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = 10 + i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].y = ys[i];
        }
        return MotionEvent.obtain(0, 0, action, ys.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void offsetBehaviorLaysOutAndKeepsItsOffset() {
        CoordinatorLayout layout = new CoordinatorLayout(ctx);
        // Left padding 5 and top padding 7 decide where the child is placed.
        layout.setPadding(5, 7, 0, 0);
        View child = new View(ctx);
        layout.addView(child);
        child.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        ViewOffsetBehavior behavior = new ViewOffsetBehavior() {};
        // The pending offset of 20 is applied during layout and then reset to 0. The child's top
        // is therefore 7 + 20 = 27, and its bottom is 27 + 40 = 67.
        behavior.tempTopBottomOffset = 20;
        assertTrue(behavior.onLayoutChild(layout, child, 0));
        assertEquals(0, behavior.tempTopBottomOffset);
        assertEquals(5, child.getLeft());
        assertEquals(27, child.getTop());
        assertEquals(67, child.getBottom());
        // Moving the view by hand and then calling applyOffsets puts it back at the layout
        // position plus the stored offset, 5 and 27.
        child.offsetLeftAndRight(3);
        child.offsetTopAndBottom(-4);
        behavior.viewOffsetHelper.applyOffsets();
        assertEquals(5, child.getLeft());
        assertEquals(27, child.getTop());
        // a new layout keeps the offset
        behavior.onLayoutChild(layout, child, 0);
        assertEquals(27, child.getTop());
    }

    @Test
    public void headerBehaviorTouchHandling() {
        HeaderBehavior header = new HeaderBehavior() {};
        View view = new View(ctx);
        // a pointer went up: the other one takes over
        assertFalse(header.onTouchEvent(view, event(MotionEvent.ACTION_POINTER_UP, 3f, 12.6f)));
        // The y value 12.6 is stored as 13, so lastMotionY is rounded, not truncated.
        assertEquals(11, header.activePointerId);
        assertEquals(13, header.lastMotionY);
        // Pointer index 1 lifting (shifted into the action's index bits) hands control back to id
        // 10 at y 3.
        header.onTouchEvent(view, event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 3f, 12.6f));
        assertEquals(10, header.activePointerId);
        assertEquals(3, header.lastMotionY);
        // a drag claims moves beyond the slop
        CoordinatorLayout layout = new CoordinatorLayout(ctx);
        int slop = ViewConfiguration.get(ctx).getScaledTouchSlop();
        // Starting from y 0, a move of exactly slop is not intercepted but slop + 1 is, and the
        // intercepted move updates lastMotionY.
        header.isBeingDragged = true;
        header.lastMotionY = 0;
        assertFalse(header.onInterceptTouchEvent(layout, view, event(MotionEvent.ACTION_MOVE, slop)));
        assertTrue(header.onInterceptTouchEvent(layout, view, event(MotionEvent.ACTION_MOVE, slop + 1)));
        assertEquals(slop + 1, header.lastMotionY);
        // up and cancel end the drag; the tracker is recycled
        assertFalse(header.onTouchEvent(view, event(MotionEvent.ACTION_UP, 0f)));
        // ACTION_UP resets the active pointer to -1 and does not consume the touch.
        assertEquals(-1, header.activePointerId);
        header.isBeingDragged = true;
        // A fresh tracker is put in place so the cancel path has one to release and set to null.
        header.velocityTracker = VelocityTracker.obtain();
        assertFalse(header.onTouchEvent(view, event(MotionEvent.ACTION_CANCEL, 0f)));
        assertFalse(header.isBeingDragged);
        assertNull(header.velocityTracker);
    }

    @Test
    public void savedStateRoundTripsSuperStateFirst() {
        Bundle superState = new Bundle();
        superState.putString("k", "v");
        Parcel in = Parcel.obtain();
        in.writeParcelable(superState, 0);
        // After the super state come two flag bytes, an int, a float and a last flag byte. The
        // asserts read these back as visible true, enabled false, index 4 and progress 0.5, so the
        // reader's field order must match this layout.
        in.writeByte((byte) 1);
        in.writeByte((byte) 0);
        in.writeInt(4);
        in.writeFloat(0.5f);
        in.writeByte((byte) 0);
        // The read position is rewound before parsing; otherwise createFromParcel would start at
        // the end of the written data.
        in.setDataPosition(0);
        SavedState state = SavedState.CREATOR.createFromParcel(in);
        // pending is changed after reading. The copy coming back true shows that writeToParcel
        // writes the current field value, not the byte it was read from.
        state.pending = true;
        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        SavedState back = SavedState.CREATOR.createFromParcel(out);
        assertEquals("v", ((Bundle) back.superState).getString("k"));
        assertTrue(back.visible && !back.enabled && back.pending);
        assertEquals(4, back.selectedIndex);
        assertEquals(0.5f, back.progress, 0f);
    }

    @Test
    public void accessibilityInfoPerKind() {
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(ctx);
        MaterialButton hidden = new MaterialButton(ctx);
        MaterialButton last = new MaterialButton(ctx);
        hidden.setVisibility(View.GONE);
        last.setChecked(true);
        group.addView(new MaterialButton(ctx));
        group.addView(hidden);
        group.addView(new View(ctx));
        group.addView(last);
        // Kind 1 describes buttons of a toggle group. This group holds a plain button, a gone
        // button, a non-button view and the checked last button.
        AccessibilityDelegateAdapter toggle = new AccessibilityDelegateAdapter(1, group);
        AccessibilityNodeInfoCompat info = new AccessibilityNodeInfoCompat(AccessibilityNodeInfo.obtain());
        toggle.onInitializeAccessibilityNodeInfo(last, info);
        // Column index 1 shows that the gone button and the plain View are skipped, so the last
        // button counts as the second visible MaterialButton.
        assertEquals(1, info.info.getCollectionItemInfo().getColumnIndex());
        assertTrue(info.info.getCollectionItemInfo().isSelected());
        // A button outside the group gets column index -1.
        toggle.onInitializeAccessibilityNodeInfo(new MaterialButton(ctx), info);
        assertEquals(-1, info.info.getCollectionItemInfo().getColumnIndex());

        CheckableImageButton image = new CheckableImageButton(ctx);
        image.setChecked(true);
        // Kind 2 copies the image button's checked state into both the node info and accessibility
        // events.
        AccessibilityDelegateAdapter checkable = new AccessibilityDelegateAdapter(2, image);
        info = new AccessibilityNodeInfoCompat(AccessibilityNodeInfo.obtain());
        checkable.onInitializeAccessibilityNodeInfo(image, info);
        assertTrue(info.info.isCheckable() && info.info.isChecked());
        AccessibilityEvent event = AccessibilityEvent.obtain();
        checkable.onInitializeAccessibilityEvent(image, event);
        assertTrue(event.isChecked());

        NavigationMenuItemView item = new NavigationMenuItemView(ctx);
        // Kind 0 reports the navigation item as checkable from its checkable field. The item was
        // never checked, so isChecked stays false.
        item.checkable = true;
        info = new AccessibilityNodeInfoCompat(AccessibilityNodeInfo.obtain());
        new AccessibilityDelegateAdapter(0, item).onInitializeAccessibilityNodeInfo(item, info);
        assertTrue(info.info.isCheckable());
        assertFalse(info.info.isChecked());
    }
}
