/*
 * Keeps a child's laid-out position separate from an extra vertical offset, so the offset survives
 * each new layout pass. onLayoutChild lays the child out, creates the ViewOffsetHelper on first
 * use, records the fresh top and left, and reapplies the stored offset. Any pending offset held in
 * tempTopBottomOffset is applied after that.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public ViewOffsetHelper viewOffsetHelper;
    public int tempTopBottomOffset = 0;

    public ViewOffsetBehavior() {}

    @Override
    public boolean onLayoutChild(CoordinatorLayout layout, View view, int layoutDirection) {
        layoutChild(layout, view, layoutDirection);
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper helper = viewOffsetHelper;
        View helperView = helper.view;
        helper.layoutTop = helperView.getTop();
        helper.layoutLeft = helperView.getLeft();
        viewOffsetHelper.applyOffsets();
        int offset = tempTopBottomOffset;
        // A pending offset is applied once and then cleared; zero means none is pending.
        if (offset != 0) {
            ViewOffsetHelper offsetHelper = viewOffsetHelper;
            if (offsetHelper.offsetTop != offset) {
                offsetHelper.offsetTop = offset;
                offsetHelper.applyOffsets();
            }
            tempTopBottomOffset = 0;
        }
        return true;
    }

    /**
     * Subclasses may override this to place the child differently; by default the layout positions
     * it.
     */
    public void layoutChild(CoordinatorLayout layout, View view, int layoutDirection) {
        layout.onLayoutChild(view, layoutDirection);
    }

    public ViewOffsetBehavior(int i) {
        super(0);
    }
}
