/*
 * Supplies accessibility events and node info for three kinds of Material views. The kind number
 * given at construction chooses the behaviour, and the stored target is cast to the matching type.
 * Kind 1 reports a button inside a MaterialButtonToggleGroup as an item in a one-row collection,
 * with its column set by its position among the group's visible buttons. Kind 2 reports the
 * checkable and checked state of a CheckableImageButton, and every other kind reports whether a
 * NavigationMenuItemView is checkable. Each path first lets the default delegate fill in the
 * standard data, then adds its own fields on top.
 */
package app.behavior;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class AccessibilityDelegateAdapter extends AccessibilityDelegateCompat {
    /**
     * Selects the branch in both overrides, so the caller must pair it with a target of the
     * matching type or the casts throw ClassCastException.
     */
    public final int kind;
    /**
     * The group, image button or menu item view whose state the chosen kind reads.
     */
    public final Object target;

    public AccessibilityDelegateAdapter(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        switch (kind) {
            case 2:
                super.onInitializeAccessibilityEvent(view, event);
                // Only kind 2 adds to the event: the checked flag mirrors the image button, so
                // announcements carry its state.
                event.setChecked(((CheckableImageButton) target).isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, event);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        AccessibilityNodeInfo info = nodeInfo.info;
        int kind = this.kind;
        Object target = this.target;
        // The framework's default delegate writes the base node data into the platform node before
        // each branch adds its own fields.
        View.AccessibilityDelegate superDelegate = DEFAULT_DELEGATE;
        switch (kind) {
            case 1:
                {
                    superDelegate.onInitializeAccessibilityNodeInfo(view, info);
                    MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
                    group.getClass();
                    int buttonIndex;
                    // The index counts only earlier MaterialButton children that pass
                    // group.isChildVisible. Other children and buttons failing that test don't move
                    // it.
                    if (view instanceof MaterialButton) {
                        buttonIndex = 0;
                        // Example: for children [button A, text view, hidden button B, button C]
                        // with C as the view, A raises the index to 1 and the others leave it, so
                        // C gets column 1.
                        for (int childIndex = 0; childIndex < group.getChildCount(); childIndex++) {
                            if (group.getChildAt(childIndex) == view) {
                                // Row 0, row span 1, column span 1, not a heading; the selected
                                // flag follows the button's checked state.
                                nodeInfo.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, buttonIndex, 1, false, ((MaterialButton) view).isChecked()));
                                return;
                            }
                            if (group.getChildAt(childIndex) instanceof MaterialButton && group.isChildVisible(childIndex)) {
                                buttonIndex++;
                            }
                        }
                    }
                    // Reached when the view is not found among the group's children; column -1
                    // marks the position as unknown.
                    buttonIndex = -1;
                    nodeInfo.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, buttonIndex, 1, false, ((MaterialButton) view).isChecked()));
                    return;
                }
            case 2:
                {
                    superDelegate.onInitializeAccessibilityNodeInfo(view, info);
                    CheckableImageButton button = (CheckableImageButton) target;
                    // Checkable comes from the button's field and checked from isChecked, both
                    // written straight to the platform node.
                    info.setCheckable(button.checkable);
                    info.setChecked(button.isChecked());
                    return;
                }
            default:
                superDelegate.onInitializeAccessibilityNodeInfo(view, info);
                // The default branch sets only the checkable flag and leaves the checked state as
                // the default delegate filled it.
                info.setCheckable(((NavigationMenuItemView) target).checkable);
                return;
        }
    }
}
