/*
 * Only tests whether a child is visible; Material's real group also tracks which buttons are
 * checked.
 */
package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's MaterialButtonToggleGroup: a row of buttons.
 */
public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }

    public final boolean isChildVisible(int index) {
        return getChildAt(index).getVisibility() != View.GONE;
    }
}
