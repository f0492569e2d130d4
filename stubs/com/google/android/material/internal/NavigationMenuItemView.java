package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's NavigationMenuItemView: a row with its checkable flag.
 */
public class NavigationMenuItemView extends LinearLayout {
    public boolean checkable;

    public NavigationMenuItemView(Context context) {
        super(context);
    }
}
