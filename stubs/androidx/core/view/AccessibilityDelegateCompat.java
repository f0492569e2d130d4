/*
 * Forwards each call to one shared platform default delegate, unwrapping the node info.
 */
package androidx.core.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Stand-in for AndroidX's AccessibilityDelegateCompat: passes each call to the platform's default
 * delegate.
 */
public class AccessibilityDelegateCompat {
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        DEFAULT_DELEGATE.onInitializeAccessibilityEvent(view, event);
    }

    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        DEFAULT_DELEGATE.onInitializeAccessibilityNodeInfo(view, info.info);
    }
}
