package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's MaterialButtonToggleGroup: a row of buttons.
 */
public class MaterialButtonToggleGroup extends LinearLayout {
    // the default style resource
    public static final int r = 0;

    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }

    // isChildVisible
    public final boolean d(int index) {
        return getChildAt(index).getVisibility() != View.GONE;
    }
}
