/*
 * Forwards a tap on a keypad button to the controller's listener, which is cast to PuzzleActivity
 * and handed the tapped button. The listener is read from the controller at click time, so one set
 * after the buttons were built still receives taps. A null listener makes the tap do nothing.
 */
package app.keypad;

import android.view.View;

import com.zennovik.puzzlematematika.PuzzleActivity;

public final class KeypadClickListener implements View.OnClickListener {
    /**
     * KeypadController passes 0 for restored keys and 1 for newly generated ones; both branches
     * forward the tap in the same way.
     */
    public final int mode;
    public final KeypadController controller;
    public final KeypadButton button;

    public KeypadClickListener(KeypadController controller, KeypadButton button, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        KeypadButton button = this.button;
        KeypadController controller = this.controller;
        switch (mode) {
            case 0:
                {
                    KeypadListener listener = controller.listener;
                    if (listener != null) {
                        ((PuzzleActivity) listener).onKeyPadInput(button);
                    }
                    return;
                }
            default:
                {
                    KeypadListener listener = controller.listener;
                    if (listener != null) {
                        ((PuzzleActivity) listener).onKeyPadInput(button);
                    }
                    return;
                }
        }
    }
}
