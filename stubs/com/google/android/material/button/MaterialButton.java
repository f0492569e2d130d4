package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;
import android.widget.Checkable;

/**
 * Stand-in for Material's MaterialButton: a Button that can be checked.
 */
public class MaterialButton extends Button implements Checkable {
    private boolean checked;

    public MaterialButton(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Sets the state even when the button is not checkable, unlike Material, which ignores it
        // then.
        this.checked = checked;
    }

    @Override
    public void toggle() {
        checked = !checked;
    }
}
