package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stand-in for AndroidX's AccessibilityNodeInfoCompat: wraps the platform node info.
 */
public final class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public final void setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo item) {
        info.setCollectionItemInfo(item);
    }

    /**
     * Stand-in for AccessibilityNodeInfoCompat.CollectionItemInfoCompat: obtain builds the platform
     * item info.
     */
    public static final class CollectionItemInfoCompat {
        /**
         * Returns the platform item info itself, unlike AndroidX, whose obtain returns a
         * CollectionItemInfoCompat wrapping it.
         */
        public static AccessibilityNodeInfo.CollectionItemInfo obtain(int row, int rowSpan, int column, int columnSpan, boolean heading, boolean selected) {
            return new AccessibilityNodeInfo.CollectionItemInfo(row, rowSpan, column, columnSpan, heading, selected);
        }
    }
}
