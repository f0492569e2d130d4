/*
 * Builds and runs a grid of equation cells inside a TableLayout. The constructor takes a puzzle
 * from a per-level provider and calls buildBoard, which lays out every row. Through addClue,
 * buildBoard turns each across or down clue into an EquationChecker whose five cells carry its id,
 * and createCell fills the remaining slots with disabled cells. restoreState then refills saved
 * cell data or has the generator fill the equations. verifyAll and checkSelectedEquations recolor
 * equations through EquationChecker.checkEquation. clueById, the cells array and nextClueId are
 * shared by all these steps.
 */
package app.puzzle;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.TableLayout;
import android.widget.TableRow;

import app.ads.AdManager;
import app.puzzle.storage.PuzzleProgress;
import app.puzzle.storage.PuzzleProvider;

import com.zennovik.puzzlematematika.R;

import app.ui.CellClickListener;

import common.AppHelper;

import app.data.PuzzleData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

public final class PuzzleBoard {

    public final PuzzleProgress storage;
    public final Activity activity;
    public final DisplayMetrics displayMetrics;
    public final HashMap hintMap;
    /**
     * Maps each clue id handed out from nextClueId to its equation; the cells refer to the same
     * ids through their HID for across and their VID for down.
     */
    public final HashMap<Integer, EquationChecker> clueById;
    public final PuzzleGenerator tracker;
    public final TableLayout.LayoutParams cellLayoutParams;
    public PuzzleData puzzleData;
    /**
     * Both counts start at 15 and take the puzzle's values once buildBoard or loadPuzzle runs.
     */
    public int columnCount = 15;
    public final Context context;
    public int progress;
    /**
     * Must be set before checkSelectedEquations, which reads it without a null test.
     */
    public PuzzleCell selectedCell;
    public PuzzleCell[][] cells;
    public TableLayout tableLayout;
    public int rowCount = 15;
    /**
     * buildBoard clears clueById but does not reset this counter, so ids keep rising across
     * rebuilds.
     */
    public int nextClueId;
    public final int level, size;

    public PuzzleBoard(Activity activity, TableLayout tableLayout, int level, int size) {
        this.activity = activity;
        this.context = tableLayout.getContext();
        this.level = level;
        this.size = size;

        // Initialize collections, cache, and utility objects
        tracker = new PuzzleGenerator(activity, size);
        AppHelper.init(activity);
        storage = new PuzzleProgress(context, level, size);
        progress = storage.getDifficultyLevel();

        new AdManager(activity).loadInterstitial();

        hintMap = new HashMap<>();
        clueById = new HashMap<>();

        // Initialize provider cache
        PuzzleProvider provider;
        // Level 3 uses provider mode 1, level 2 uses mode 2, and every other level uses mode 0.
        // Each provider is created only while storage's field for that level is null and is reused
        // otherwise.
        if (level == 3) {
            if (storage.cacheLevel3 == null)
                storage.cacheLevel3 = new PuzzleProvider(context, size, 1);
            provider = storage.cacheLevel3;
        } else if (level == 2) {
            if (storage.cacheLevel2 == null)
                storage.cacheLevel2 = new PuzzleProvider(context, size, 2);
            provider = storage.cacheLevel2;
        } else {
            if (storage.cacheLevel0 == null)
                storage.cacheLevel0 = new PuzzleProvider(context, size, 0);
            provider = storage.cacheLevel0;
        }

        puzzleData = provider.getPuzzle();
        // cellLayoutParams and displayMetrics must be assigned before buildBoard, which uses both.
        cellLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT, 1.0f);
        displayMetrics = new DisplayMetrics();

        buildBoard(tableLayout);
    }

    public final void checkSelectedEquations() {
        int hid = selectedCell.getHID(), vid = selectedCell.getVID();

        // An id of -1 means the cell belongs to no equation in that direction, so a crossing cell
        // rechecks both of its equations and any other cell rechecks only one.
        if (hid >= 0) {
            EquationChecker hEq = clueById.get(hid);
            if (hEq != null)
                hEq.checkEquation();
        }
        if (vid >= 0) {
            EquationChecker vEq = clueById.get(vid);
            if (vEq != null)
                vEq.checkEquation();
        }
    }

    public final void createCell(int row, int col, int minWidth, int minHeight) {
        // An existing cell is left alone, so a slot already taken by a clue keeps its cell; a new
        // cell stays disabled, with the blue background, as filler.
        if (cells[row][col] == null) {
            int level = this.level, size = this.size;
            Context ctx = context;
            PuzzleCell cell = new PuzzleCell(ctx, level, size);
            cell.row = row;
            cell.column = col;
            cell.setBackgroundColor(ctx.getResources().getColor(R.color.colorBackgroundBlue));
            cell.setMinWidth(minWidth);
            cell.setMinHeight(minHeight);
            cells[row][col] = cell;
        }
    }

    public final void addClue(Clue clue, int minWidth, int minHeight) {
        EquationChecker equation = new EquationChecker();
        int r = clue.row, c = clue.column, direction = clue.direction;

        // Walks the five cells from the clue's start, one column right for direction 1 and one row
        // down otherwise; the clue must fit inside the array or the indexing throws.
        for (int i = 0; i < 5; i++) {
            PuzzleCell cell = cells[r][c];
            // A missing cell is created enabled, and a disabled filler is enabled. A cell already
            // enabled by an earlier clue is marked as a crossing. An across clue at (2,0) and a
            // down clue at (0,2) share (2,2), which ends up with both an HID and a VID.
            if (cell == null) {
                cell = new PuzzleCell(context, level, size);
                cell.row = r;
                cell.column = c;
                cell.setMinWidth(minWidth);
                cell.setMinHeight(minHeight);
                cell.enabled = true;
                cell.setCellBackgroundColor(R.color.colorNormalCell);
                cells[r][c] = cell;
            } else if (!cell.enabled) {
                cell.enabled = true;
                cell.setCellBackgroundColor(R.color.colorNormalCell);
            } else {
                cell.crossing = true;
                cell.crossCellState = 1;
            }

            if (direction == 1)
                cell.setHID(nextClueId);
            else
                cell.setVID(nextClueId);

            // Each pass installs a new listener, so a crossing cell keeps the listener from the
            // later clue.
            cell.setOnClickListener(new CellClickListener(5, this));
            equation.cells.add(cell);

            if (direction == 1)
                c++;
            else
                r++;
        }

        if (direction == 1)
            equation.direction = 1;
        else
            equation.direction = 2;

        clueById.put(nextClueId, equation);
        nextClueId++;
    }

    public final EquationChecker getEquation(PuzzleCell cell) {
        // Looks up only the down equation, through the cell's VID, and hides it when locked;
        // restoreState uses this for the crossing cells of across equations.
        EquationChecker eq = clueById.get(cell.getVID());
        if (eq != null && eq.locked)
            eq = null;
        return eq;
    }

    public final void buildBoard(TableLayout tableLayout) {
        this.tableLayout = tableLayout;

        // The array is allocated with the counts held before this call, which are then replaced by
        // the puzzle's.
        cells = new PuzzleCell[rowCount][columnCount];
        clueById.clear();
        hintMap.clear();
        tableLayout.removeAllViews();
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = displayMetrics;
        display.getMetrics(metrics);
        // With a display 1080 px wide and 15 columns, each cell gets a minimum of 1080 / 15 - 1 =
        // 71 px per side.
        int cellSize = metrics.widthPixels / columnCount - 1;

        PuzzleData puzzle = puzzleData;
        rowCount = puzzle.rowCount;
        columnCount = puzzle.columnCount;

        for (int r = 0; r < rowCount; r++) {
            TableRow row = new TableRow(context);
            row.setLayoutParams(cellLayoutParams);
            for (int c = 0; c < columnCount; c++) {
                // The across clue is tried before the down clue for each slot. createCell runs
                // after a missed across key, so a down clue starting at the same slot finds a
                // disabled filler there and enables it.
                Clue clue = puzzleData.clues.get("A:" + r + "," + c);
                if (clue != null)
                    addClue(clue, cellSize, cellSize);
                else
                    createCell(r, c, cellSize, cellSize);

                Clue clue2 = puzzleData.clues.get("D:" + r + "," + c);
                if (clue2 != null)
                    addClue(clue2, cellSize, cellSize);
                else
                    createCell(r, c, cellSize, cellSize);

                // A cell that a clue created ahead of the scan is added here when the scan reaches
                // its slot, so each cell enters a row once.
                row.addView(cells[r][c]);
            }
            tableLayout.addView(row);
        }
    }

    public final void verifyAll() {
        // Only equations whose five cells are all non-blank after trimming are checked; the others
        // keep their current colors instead of being reset.
        Iterator it = clueById.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            EquationChecker e = (EquationChecker) entry.getValue();
            boolean found = true;
            Iterator<PuzzleCell> iterator = e.cells.iterator();
            while (iterator.hasNext())
                if (iterator.next().isEmpty()) {
                    found = false;
                    break;
                }
            if (found)
                e.checkEquation();
        }
    }

    public final void loadPuzzle(TableLayout tableLayout, PuzzleData puzzle) {
        PuzzleProgress store = storage;
        String key1 = "initial_tts_data",
                key2 = "initial_tts_cell_value",
                key3 = "keypad_data",
                key4 = "used_keypad_data";
        store.removeKey(key1);
        store.removeKey(key2);
        store.removeKey(key3);
        store.removeKey(key4);

        puzzleData = puzzle;
        rowCount = puzzle.rowCount;
        columnCount = puzzle.columnCount;

        // The rebuild must come before restoreState, which indexes the new cells array and
        // clueById.
        buildBoard(tableLayout);
        restoreState();
    }

    public final void restoreState() {
        PuzzleCell cell;
        PuzzleProgress store = storage;
        String savedData = store.getInitialData();
        if (savedData.length() > 1) {
            // Each entry holds a two-digit row, a two-digit column and, from index 5, the cell data
            StringTokenizer tokenizer = new StringTokenizer(savedData, "|");
            int rowNum, colNum;
            String data, sv;
            while (tokenizer.hasMoreElements()) {
                data = (String) tokenizer.nextElement();
                // An entry 0304:7 puts 7 into cells[3][4]; index 4 is the colon that
                // PuzzleCell.setAndSaveData writes.
                sv = data.substring(0, 2);

                String id = data.substring(2, 4),
                        c = data.substring(5);

                rowNum = Integer.valueOf(sv);
                colNum = Integer.valueOf(id);
                cell = cells[rowNum][colNum];
                // setData stores the value as hidden text, enables the cell and reveals it at once
                // when the value is an operator.
                cell.setData(c);

                String vr = store.getInitialCellValues();
                int crossCellPosition;
                // Five characters after a cell's code, the stored values hold the character shown
                // in that cell, with # meaning none. Any other character marks the cell as
                // revealed, and revealAnswer then replaces the text with the hidden data.
                crossCellPosition = vr.indexOf(PuzzleProgress.encodeCell(rowNum, colNum));
                String hCellID = "";
                if (crossCellPosition != -1) {
                    String crossCell = String.valueOf(vr.toCharArray()[crossCellPosition + 5]);
                    if (!crossCell.equalsIgnoreCase("#"))
                        hCellID = crossCell.toUpperCase();
                }

                if (hCellID.length() > 0) {
                    cell.setText(hCellID);
                    cell.revealAnswer();
                }
            }
        } else {
            tracker.filledCells.clear();
            tracker.cellValues.clear();

            // A TreeMap walks the equations in ascending id order, which is the order addClue
            // created them, instead of HashMap order.
            TreeMap<Integer, EquationChecker> sortedMap = new TreeMap<Integer, EquationChecker>(clueById);
            Iterator<Map.Entry<Integer, EquationChecker>> iterator = sortedMap.entrySet().iterator();
            do {

                if (!iterator.hasNext()) break;
                Map.Entry<Integer, EquationChecker> entry = iterator.next();
                EquationChecker checker = entry.getValue();
                // Only across equations start generation; a down equation is generated only
                // through a crossing cell of an across equation, via getEquation.
                if (checker.direction == 1) {
                    tracker.generatePuzzle(checker);
                    cell = checker.cells.get(0);
                    if (cell.crossing)
                        tracker.generatePuzzle(getEquation(cell));
                    PuzzleCell cell2 = checker.cells.get(1);
                    if (cell2.crossing)
                        tracker.generatePuzzle(getEquation(cell2));
                    PuzzleCell cell3 = checker.cells.get(2);
                    if (cell3.crossing)
                        tracker.generatePuzzle(getEquation(cell3));
                    PuzzleCell cell4 = checker.cells.get(3);
                    if (cell4.crossing)
                        tracker.generatePuzzle(getEquation(cell4));
                    PuzzleCell cell5 = checker.cells.get(4);
                    if (cell5.crossing)
                        tracker.generatePuzzle(getEquation(cell5));
                }

            } while (true);
        }
        // Colors every completed equation, on both the restored and the generated board.
        verifyAll();
    }

}
