package app.puzzle.storage;

import android.content.Context;
import android.content.SharedPreferences;

import storage.DataStore;

/**
 * The saved progress of one grid (gridRow: difficulty, gridColumn: calculation type). Its values
 * are kept under "name#gridRow#gridColumn"; the hint count is one for the whole app.
 */
public final class PuzzleProgress {
    public final Context context;
    public final int gridRow;
    public final int gridColumn;
    public PuzzleProvider cacheLevel0, cacheLevel2, cacheLevel3;

    public PuzzleProgress(Context context, int gridRow, int gridColumn) {
        this.context = context;
        this.gridRow = gridRow;
        this.gridColumn = gridColumn;
    }

    // For example row 3, column 12 gives "0312".
    public static String encodeCell(int row, int col) {
        return String.format("%02d%02d", row, col);
    }

    // For example 7 gives "007".
    public static String padToThree(int n) {
        return String.format("%03d", n);
    }

    public final String getInitialData() {
        return getString("initial_tts_data");
    }

    public final String getInitialCellValues() {
        return getString("initial_tts_cell_value");
    }

    public final String getKeypadData() {
        return getString("keypad_data");
    }

    public final String getUsedKeypadData() {
        return getString("used_keypad_data");
    }

    // Adds "|iii:rrcc": button iii stands in the cell at row rr, column cc.
    public final void appendUsedKeypad(int row, int col, int id) {
        DataStore.saveString(context, key("used_keypad_data"), getUsedKeypadData() + "|" + padToThree(id) + ":" + encodeCell(row, col));
    }

    public final void removeKey(String name) {
        prefs().edit().remove(key(name)).commit();
    }

    // The puzzle number of this grid, shown as "TTS #n"; 1 at first.
    public final int getDifficultyLevel() {
        return prefs().getInt(key("difficulty_level"), 1);
    }

    public final void setDifficultyLevel(int level) {
        DataStore.saveInt(level, context, key("difficulty_level"));
    }

    // Hints left, 3 at first.
    public final int getHintCount() {
        return prefs().getInt("hint_count", 3);
    }

    public final void setHintCount(int count) {
        DataStore.saveInt(count, context, "hint_count");
    }

    private String getString(String name) {
        return prefs().getString(key(name), "");
    }

    private String key(String name) {
        return name + "#" + gridRow + "#" + gridColumn;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(DataStore.PREFS_NAME, Context.MODE_PRIVATE);
    }
}
