/*
 * Handles clicks for four targets chosen by kind. The rate and never buttons both set the
 * "dontshowagain" flag and close DataStore.dialog. A board cell moves the selection highlight. The
 * reset confirm reloads the current layout and refills the keypad. The target is cast according to
 * kind, so a mismatched pairing throws ClassCastException on the first click.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.zennovik.puzzlematematika.MainMenuActivity;
import com.zennovik.puzzlematematika.PuzzleActivity;
import com.zennovik.puzzlematematika.R;

import app.puzzle.PuzzleBoard;
import app.puzzle.PuzzleCell;
import storage.DataStore;

/**
 * Kind 3: the rate prompt's rate button (target MainMenuActivity). Kind 4: its "never" button
 * (target the prompt's editor). Kind 5: a clue cell of a PuzzleBoard. Kind 18: the reset dialog's
 * confirm (target PuzzleActivity).
 */
public final class CellClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CellClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                MainMenuActivity activity = (MainMenuActivity) target;
                try {
                    // When no app handles the market link, the exception is swallowed, and the
                    // prompt is still silenced and closed.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zennovik.puzzlematematika")));
                } catch (ActivityNotFoundException ignored) {
                    // No store app takes the rate page.
                }
                // The flag goes to the "apprater" preferences file, not DataStore's file, and
                // commit writes it before the dialog closes.
                activity.getSharedPreferences("apprater", 0).edit().putBoolean("dontshowagain", true).commit();
                DataStore.dialog.dismiss();
                return;
            }
            case 4: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) target;
                editor.putBoolean("dontshowagain", true);
                editor.commit();
                DataStore.dialog.dismiss();
                return;
            }
            case 5: {
                PuzzleBoard board = (PuzzleBoard) target;
                // The old cell gets its own background color back and state 1 before the clicked
                // cell takes state 2. This way a click always leaves only the newest cell marked
                // as selected.
                PuzzleCell previous = board.selectedCell;
                if (previous != null) {
                    previous.setCellBackgroundColor(previous.getCellBackgroundColor());
                    previous.selectionState = 1;
                }
                PuzzleCell cell = (PuzzleCell) view;
                cell.setBackgroundColor(cell.getResources().getColor(R.color.colorSelectedCell));
                cell.selectionState = 2;
                board.selectedCell = cell;
                return;
            }
            default: {
                PuzzleActivity activity = (PuzzleActivity) target;
                PuzzleBoard board = activity.gridController;
                // The selection is dropped first, so no cell from the old layout stays selected.
                // The board then reloads its stored puzzleData into the table, and the keypad is
                // refilled from that reloaded board.
                board.selectedCell = null;
                board.loadPuzzle(activity.gridTable, board.puzzleData);
                activity.keypadController.populate(board);
                return;
            }
        }
    }
}
