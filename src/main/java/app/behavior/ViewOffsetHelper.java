/*
 * Moves a view to sit offsetTop below its recorded layout top and exactly at its layout left.
 */
package app.behavior;

import android.view.View;

public final class ViewOffsetHelper {
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int offsetTop = this.offsetTop;
        View view = this.view;
        // Example: layoutTop 50, current top 60, offsetTop 20 shifts by 10, ending at top 70.
        int offset = offsetTop - (view.getTop() - layoutTop);
        view.offsetTopAndBottom(offset);
        view.offsetLeftAndRight(0 - (view.getLeft() - layoutLeft));
    }
}
