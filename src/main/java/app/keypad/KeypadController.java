/*
 * Builds the keypad for one puzzle grid as rows of nine KeypadButtons in a TableLayout and keeps
 * its layout in PuzzleProgress storage. populate either rebuilds the keys from saved keypad data,
 * putting already placed keys back into their cells, or generates a fresh set from the board's
 * tracked values and saves each key. The last row is then padded with blank spacers. Taps go
 * through KeypadClickListener to the listener field, and clearEntry returns a placed key to the
 * pad and removes its record from the used data.
 */
package app.keypad;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import storage.DataStore;
import app.puzzle.PuzzleBoard;
import app.puzzle.PuzzleCell;
import app.puzzle.storage.PuzzleProgress;

import com.zennovik.puzzlematematika.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;


public final class KeypadController {
    /**
     * Row and key layout params shared by every row and key that populate creates, with weight 1
     * so the cells share space evenly.
     */
    public final TableLayout.LayoutParams columnParams;
    public final TableRow.LayoutParams cellParams;
    public final DisplayMetrics metrics;
    /**
     * The real keys built by the last populate; spacers are left out, so clearEntry only ever
     * matches real keys.
     */
    public final ArrayList<KeypadButton> buttons;
    public final TableLayout table;
    public final PuzzleProgress dataStore;
    public KeypadListener listener;
    public final Context context;

    public KeypadController(Activity activity, TableLayout table, int gridRow, int gridColumn) {
        context = activity.getBaseContext();
        // Progress storage is keyed by grid row and column, so each grid keeps its own keypad
        // data.
        dataStore = new PuzzleProgress(context, gridRow, gridColumn);
        this.table = table;
        buttons = new ArrayList<>();
        columnParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT, 1.0F);
        cellParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1.0F);
        cellParams.setMargins(3, 3, 3, 3);
        metrics = new DisplayMetrics();
        // The screen width from these metrics sizes the keys in populate.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    public final void populate(PuzzleBoard board) {
        TableLayout tableView = table;
        tableView.removeAllViews();
        ArrayList buttonList = buttons;
        buttonList.clear();
        // Nine keys per row with one pixel to spare; a 1080-pixel-wide screen gives 1080 / 9 - 1 =
        // 119 pixels minimum per side.
        int buttonSize = metrics.widthPixels / 9 - 1;
        PuzzleProgress progress = this.dataStore;
        String keypadData = progress.getKeypadData();
        String usedKeypadData = progress.getUsedKeypadData();
        int length = keypadData.length();
        TableLayout.LayoutParams columnParams = this.columnParams;
        TableRow.LayoutParams cellParams = this.cellParams;
        Context context = this.context;
        TableRow row = null;
        int remainder;
        // Saved data longer than one character is rebuilt from storage; otherwise a new keypad is
        // generated.
        if (length > 1) {
            // Saved entries look like "001:key", separated by '|'.
            StringTokenizer tokenizer = new StringTokenizer(keypadData, "|");
            // The number of keys in the last, partial row, or 0 when the keys fill whole rows.
            // With 20 keys it is 2, so 7 spacers follow.
            remainder = tokenizer.countTokens() % 9;
            int column = 0;
            while (tokenizer.hasMoreElements()) {
                if (column == 0) {
                    row = new TableRow(context);
                    row.setLayoutParams(columnParams);
                    tableView.addView(row);
                }
                String token = (String) tokenizer.nextElement();
                // The id is the first three characters and the key starts after the colon at index
                // 3, so saved ids must be exactly three digits.
                String idText = token.substring(0, 3);
                String keyText = token.substring(4);
                KeypadButton button = new KeypadButton(context);
                button.setID(Integer.parseInt(idText));
                button.setKey(keyText);
                button.setLayoutParams(cellParams);
                button.setMinHeight(buttonSize);
                button.setMinWidth(buttonSize);
                button.setOnClickListener(new KeypadClickListener(this, button, 0));
                row.addView(button);
                buttonList.add(button);
                // Used entries hold the button id followed by the cell's two-digit row and column.
                int indexOf = usedKeypadData.indexOf(PuzzleProgress.padToThree(Integer.parseInt(idText)) + ":");
                if (indexOf != -1) {
                    // Example: a used entry "007:0304" found at index i gives row "03" from i+4 to
                    // i+6 and column "04" from i+6 to i+8, so the key fills cell [3][4].
                    int cellStart = indexOf + 6;
                    String rowText = usedKeypadData.substring(indexOf + 4, cellStart);
                    indexOf += 8;
                    String colText = usedKeypadData.substring(cellStart, indexOf);
                    int cellRow = Integer.parseInt(rowText);
                    int cellColumn = Integer.parseInt(colText);
                    // Placing a saved key marks it used and fills its cell, restoring the board as
                    // it was saved.
                    button.assignToCell(board.cells[cellRow][cellColumn]);
                }
                // After the ninth key in a row, the next key opens a new row.
                if (column == 8) {
                    column = 0;
                } else {
                    column++;
                }
            }
            // Runs the board's verifyAll once every saved key has been placed.
            board.verifyAll();
        } else {
            // Each entry of the tracker's cellValues map yields one key, whose text is the entry's
            // Integer value. Keys appear in the order EntryValueComparator sorts the entries, and
            // the LinkedHashMap keeps that order.
            HashMap counts = board.tracker.cellValues;
            List entries = new LinkedList<>(counts.entrySet());
            Collections.sort(entries, new EntryValueComparator(3));
            HashMap map = new LinkedHashMap<>();
            for (Map.Entry entry : (List<Map.Entry>) entries) {
                map.put((String) entry.getKey(), (Integer) entry.getValue());
            }
            remainder = map.size() % 9;
            // New ids start at 1 and rise by one per key in sorted order.
            int nextId = 1;
            int column = 0;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                int intValue = (Integer) entry.getValue();
                if (column == 0) {
                    row = new TableRow(context);
                    row.setLayoutParams(columnParams);
                    tableView.addView(row);
                }
                KeypadButton button = new KeypadButton(context);
                int afterId = nextId + 1;
                button.setID(nextId);
                button.setKey(String.valueOf(intValue));
                button.setLayoutParams(cellParams);
                button.setMinHeight(buttonSize);
                button.setMinWidth(buttonSize);
                button.setOnClickListener(new KeypadClickListener(this, button, 1));
                row.addView(button);
                buttonList.add(button);
                // Each key is appended to the saved keypad data as soon as it is built, in the
                // same "id:key|" form, with a three-digit id, that the restore branch parses.
                String data = progress.getKeypadData();
                int buttonId = button.getID();
                String key = button.getKey();
                String line = data + PuzzleProgress.padToThree(buttonId) + ":" + key + "|";
                String storageKey = "keypad_data#" + progress.gridRow + "#" + progress.gridColumn;
                DataStore.saveString(progress.context, storageKey, line);
                if (column == 8) {
                    column = 0;
                } else {
                    column++;
                }
                nextId = afterId;
            }
        }
        // Pad the last row up to nine columns.
        ViewGroup group = row;
        // Spacers get no key, id or click listener, so they show only the default blank text and
        // do nothing when tapped.
        if (remainder > 0) {
            int fillers = 9 - remainder;
            for (int filler = 0; filler < fillers; filler++) {
                KeypadButton spacer = new KeypadButton(context);
                spacer.setLayoutParams(cellParams);
                spacer.setBackgroundResource(R.drawable.keypad_no_border_style);
                spacer.setMinHeight(buttonSize);
                spacer.setMinWidth(buttonSize);
                group.addView(spacer);
            }
        }
    }

    /**
     * Finds the key whose id the cell holds and returns it to the pad, then empties the cell,
     * resets its key id to 0 and deletes that placement from the used data; a cell with no
     * matching key is left untouched.
     */
    public final void clearEntry(PuzzleCell cell) {
        for (KeypadButton button : buttons) {
            if (button.getID() != cell.getKeyPadID()) {
                continue;
            }
            button.used = false;
            button.setText(button.key);
            button.setBackgroundResource(R.drawable.keypad_style);
            cell.setText("");
            cell.keyPadId = 0;
            int row = cell.getRow();
            int col = cell.getCol();
            int id = button.getID();
            PuzzleProgress progress = this.dataStore;
            String usedData = progress.getUsedKeypadData();
            String cellKey = PuzzleProgress.encodeCell(row, col);
            // Removes the "|id:cell" record that links this key to this cell, using the
            // three-digit id and the cell code from encodeCell.
            String updated = usedData.replace("|" + PuzzleProgress.padToThree(id) + ":" + cellKey, "");
            String storageKey = "used_keypad_data#" + progress.gridRow + "#" + progress.gridColumn;
            DataStore.saveString(progress.context, storageKey, updated);
            // Stops at the first key with the cell's id.
            break;
        }
    }
}
