package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's NavigationMenuItemView: a row with its checkable flag (E).
 */
public class NavigationMenuItemView extends LinearLayout {
    // checkable
    public boolean E;

    public NavigationMenuItemView(Context context) {
        super(context);
    }
}
