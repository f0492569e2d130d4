package com.google.android.gms.internal.ads;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stand-in for AndroidX's CollectionItemInfoCompat.obtain (not a heading).
 */
public final class nb1 {
    public static AccessibilityNodeInfo.CollectionItemInfo r(int row, int rowSpan, int column, int columnSpan, boolean selected) {
        return new AccessibilityNodeInfo.CollectionItemInfo(row, rowSpan, column, columnSpan, false, selected);
    }
}
