package app.data;

import app.puzzle.Clue;

import java.util.HashMap;

/**
 * One puzzle layout: its size and its clues, keyed "A:row,col" (across) or "D:row,col" (down) by
 * start cell.
 */
public final class PuzzleData {
    public final int rowCount;
    public final int columnCount;
    public final HashMap<String, Clue> clues = new HashMap<>();

    public PuzzleData(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }
}
