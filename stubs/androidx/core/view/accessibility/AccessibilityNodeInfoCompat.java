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
}
