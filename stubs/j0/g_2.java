package j0;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stand-in for AndroidX's AccessibilityNodeInfoCompat: wraps the platform node info.
 */
public final class g_2 {
    public final AccessibilityNodeInfo a;

    public g_2(AccessibilityNodeInfo info) {
        this.a = info;
    }

    // setCollectionItemInfo
    public final void g(AccessibilityNodeInfo.CollectionItemInfo item) {
        a.setCollectionItemInfo(item);
    }
}
