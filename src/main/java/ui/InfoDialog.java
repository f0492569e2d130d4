package ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.keypad.KeypadButton;
import app.keypad.KeypadController;
import app.puzzle.PuzzleBoard;
import app.puzzle.PuzzleCell;
import app.puzzle.storage.PuzzleProgress;

import com.zennovik.puzzlematematika.PuzzleActivity;
import com.zennovik.puzzlematematika.R;

import storage.DataStore;

/**
 * The game's dialog: icon, title, message, and Ya / Tidak / close, or only Lanjut in win mode.
 * Ya runs confirmAction when set; with mode 1 it gives a hint for the selected cell.
 */
public final class InfoDialog implements View.OnClickListener {
    public final Dialog dialog;
    public final ImageView iconView;
    public final TextView titleView, messageView;
    public final View confirmButton, cancelButton, closeButton, nextButton;
    public int mode;
    public DialogCallback callback;
    public View.OnClickListener confirmAction;
    public GridListener nextListener;

    public InfoDialog(Activity activity) {
        dialog = new Dialog(activity, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        dialog.setContentView(R.layout.dialog_info);
        iconView = dialog.findViewById(R.id.dialogIcon);
        titleView = dialog.findViewById(R.id.dialogTitle);
        messageView = dialog.findViewById(R.id.dialogMessage);
        confirmButton = dialog.findViewById(R.id.dialogConfirm);
        cancelButton = dialog.findViewById(R.id.dialogCancel);
        closeButton = dialog.findViewById(R.id.dialogClose);
        nextButton = dialog.findViewById(R.id.dialogNext);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    public final void show() {
        dialog.show();
    }

    // In win mode neither back nor a touch outside closes the dialog; only Next does.
    public final void setWinMode(boolean winMode) {
        dialog.setCancelable(!winMode);
    }

    @Override
    public final void onClick(View view) {
        if (view == confirmButton) {
            if (confirmAction != null)
                confirmAction.onClick(view);
            else if (mode == 1)
                giveHint((PuzzleActivity) callback);
        } else if (view == nextButton) {
            // The puzzle number was advanced on the win, so a new board loads the next layout.
            PuzzleActivity activity = (PuzzleActivity) nextListener;
            activity.gridController = new PuzzleBoard(activity, activity.gridTable, activity.difficultyLevel, activity.calculationType);
            activity.gridController.restoreState();
            activity.keypadController.populate(activity.gridController);
            activity.puzzleNumber = activity.gridController.progress;
            activity.titleText.setText("TTS #" + activity.puzzleNumber);
        }
        dialog.dismiss();
    }

    // The selected cell gets its answer through a keypad button with that key, and is locked.
    private static void giveHint(PuzzleActivity activity) {
        PuzzleBoard board = activity.gridController;
        KeypadController keypad = activity.keypadController;
        PuzzleCell cell = board.selectedCell;
        // A locked cell already shows its text: nothing is taken or spent.
        if (cell.validated)
            return;
        KeypadButton button = null;
        for (KeypadButton b : keypad.buttons) {
            // A free button with the answer is taken first.
            if (b.getKey().equals(cell.getHiddenText()) && (button == null || button.used))
                button = b;
        }
        if (button != null) {
            // The button is taken back from the cell that holds it, and the cell's own key freed.
            if (button.used) {
                for (PuzzleCell[] row : board.cells) {
                    for (PuzzleCell other : row) {
                        if (other != null && other != cell && other.getKeyPadID() == button.getID()) {
                            keypad.clearEntry(other);
                            board.selectedCell = other;
                            board.checkSelectedEquations();
                            board.selectedCell = cell;
                        }
                    }
                }
            }
            keypad.clearEntry(cell);
            button.assignToCell(cell);
            board.storage.appendUsedKeypad(cell.getRow(), cell.getCol(), button.getID());
        }
        cell.revealAnswer();
        PuzzleProgress store = board.storage;
        DataStore.saveString(store.context, "initial_tts_cell_value#" + store.gridRow + "#" + store.gridColumn,
                store.getInitialCellValues() + PuzzleProgress.encodeCell(cell.getRow(), cell.getCol()) + ":" + cell.getHiddenText() + "|");
        board.checkSelectedEquations();
        int hints = activity.board.getHintCount() - 1;
        activity.board.setHintCount(hints);
        activity.hintText.setText(hints == 0 ? "+" : (hints + ""));
        if (button != null)
            activity.onKeyPadInput(button);
    }
}
