/*
 * A keypad key drawn as a bold, centred, white-text tile that stores its key text, a numeric id, a
 * count and a used flag. Assigning it to a puzzle cell copies the key and id into the cell and
 * greys the key out. KeypadController reads the id and key when saving and restoring progress.
 */
package app.keypad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatTextView;

import app.puzzle.PuzzleCell;

import com.zennovik.puzzlematematika.R;

public final class KeypadButton extends AppCompatTextView {
    public String key;
    public int count;
    public boolean used;
    public int id;

    public KeypadButton(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setTypeface(null, Typeface.BOLD);
        setBackgroundResource(R.drawable.keypad_style);
        setText(" ");
        setTextSize(18.0F);
        setTextColor(Color.WHITE);
    }

    public int getCount() {
        return count;
    }

    public int getID() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setID(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
        // Only the shown text is upper-cased; key keeps its original case, and that is what cells
        // receive and what gets saved.
        setText(key.toUpperCase());
        // The margins are set on the params object after it is attached, so they apply through
        // that same object.
        ViewGroup.MarginLayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1.0F);
        setLayoutParams(params);
        params.setMargins(10, 10, 10, 10);
    }

    public void setKeyPadType(int type) {}

    public final void assignToCell(PuzzleCell cell) {
        used = true;
        setText("");
        setBackgroundResource(R.drawable.keypad_disabled);
        // The cell keeps the key's id so clearEntry can find this button again.
        cell.setKeyPadID(getID());
        cell.setText(getKey());
        cell.selectionState = 3;
        cell.setBackgroundResource(R.drawable.focus_cell_style);
    }
}
