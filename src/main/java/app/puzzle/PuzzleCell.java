package app.puzzle;

import android.content.Context;
import android.view.Gravity;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennovik.puzzlematematika.R;

import app.puzzle.storage.PuzzleProgress;

import storage.DataStore;

import java.util.ArrayList;

public final class PuzzleCell extends AppCompatTextView {
    public int row;
    public int column;
    public int crossCellState = 1;
    public int selectionState = 1;
    public boolean enabled = false;
    public String hiddenText = "";
    public boolean crossing = false;
    public int textCount = 0;
    public boolean validated = false;
    public int hid = -1;
    public int vid = -1;
    public final PuzzleProgress storage;
    public final ArrayList<Integer> ids;
    public int keyPadId;
    public int cellBackgroundColor;

    public PuzzleCell(Context context, int level, int size) {
        super(context, null);
        setTextSize(16.0f);

        storage = new PuzzleProgress(context, level, size);
        ids = new ArrayList<Integer>();
        setGravity(Gravity.CENTER);

        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f);
        setLayoutParams(params);
        params.setMargins(1, 1, 1, 1);
    }

    public int getCellBackgroundColor() {
        return cellBackgroundColor;
    }

    public char getChar() {
        return '\u0000';
    }

    public int getCol() {
        return column;
    }

    public int getCrossCellState() {
        return crossCellState;
    }

    public int getHCellID() {
        return ids.get(0);
    }

    public int getHID() {
        return hid;
    }

    public String getHiddenText() {
        return hiddenText;
    }

    public int getIDSize() {
        return ids.size();
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public int getKeyPadID() {
        return keyPadId;
    }

    public int getRow() {
        return row;
    }

    public int getSetTextCount() {
        return textCount;
    }

    public int getVCellID() {
        return ids.size() > 1 ? ids.get(1) : ids.get(0);
    }

    public int getVID() {
        return vid;
    }

    public String getValidCharacter() {
        return String.valueOf('\u0000');
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final boolean isSelected() {
        return selectionState == 2;
    }

    public void setAndSaveData(int value) {
        setAndSaveData(String.valueOf(value));
    }

    public void setCellBackgroundColor(int color) {
        setBackgroundColor(getResources().getColor(color));
        cellBackgroundColor = color;
    }

    public void setData(String data) {
        this.hiddenText = data;
        enabled = true;
        setCellBackgroundColor(R.color.colorNormalCell);
        if (data.equalsIgnoreCase("=") || data.equalsIgnoreCase("+") || data.equalsIgnoreCase("x") || data.equalsIgnoreCase("-") || data.equalsIgnoreCase("/"))
            revealAnswer();
    }

    public void setHID(int hid) {
        this.hid = hid;
    }

    public void setKeyPadID(int keyPadId) {
        this.keyPadId = keyPadId;
    }

    public void setText(String text) {
        super.setText(text);
        if (text.trim().length() > 0) {
            if (crossing)
                textCount++;
            if (selectionState == 4) {
                selectionState = 3;
                setBackgroundResource(R.drawable.focus_cell_style);
            }
        }
    }

    public void setTextCount(int count) {
        this.textCount = count;
    }

    public void setVID(int vid) {
        this.vid = vid;
    }

    public final boolean isEmpty() {
        return getText().toString().trim().length() == 0;
    }

    public final void revealAnswer() {
        validated = true;
        setTypeface(null, 1);
        setTextColor(getResources().getColor(R.color.colorValidText));
        setText(getHiddenText());
    }

    public void setAndSaveData(String value) {
        setData(value);

        int r = getRow(), c = getCol();
        PuzzleProgress store = storage;

        if (value.length() > 0) {
            String initialData = store.getInitialData() + PuzzleProgress.encodeCell(r, c) + ":" + value + "|";
            String key = "initial_tts_data#" + store.gridRow + "#" + store.gridColumn;
            DataStore.saveString(store.context, key, initialData);
        }
    }
}
