package com.google.android.material.internal;

import android.content.Context;
import android.widget.Checkable;
import android.widget.ImageButton;

/**
 * Stand-in for Material's CheckableImageButton: an ImageButton that can be made checkable and
 * checked.
 */
public class CheckableImageButton extends ImageButton implements Checkable {
    public boolean checkable = true;
    private boolean checked;

    public CheckableImageButton(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checkable) {
            this.checked = checked;
        }
    }

    @Override
    public void toggle() {
        // Flips the state even when not checkable, unlike Material, whose toggle goes through
        // setChecked and so does nothing then.
        checked = !checked;
    }
}
