package i0;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import j0.g_2;

/**
 * Stand-in for AndroidX's AccessibilityDelegateCompat: passes each call to the platform's default
 * delegate.
 */
public class c_2 {
    public static final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    // onInitializeAccessibilityEvent
    public void c(View view, AccessibilityEvent event) {
        a.onInitializeAccessibilityEvent(view, event);
    }

    // onInitializeAccessibilityNodeInfo
    public void d(View view, g_2 info) {
        a.onInitializeAccessibilityNodeInfo(view, info.a);
    }
}
