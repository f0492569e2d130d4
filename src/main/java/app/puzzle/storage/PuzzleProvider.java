package app.puzzle.storage;

import android.content.Context;

import app.data.PuzzleData;
import app.puzzle.Clue;

import com.zennovik.puzzlematematika.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Gives the layout of a grid's current puzzle number from the layouts shipped in res/raw/puzzles,
 * cycling past the last. Mode 1 is the grid of difficulty 3, mode 2 of difficulty 2, mode 0 of 1.
 */
public final class PuzzleProvider {
    public final Context context;
    public final int size;
    public final int mode;

    public PuzzleProvider(Context context, int size, int mode) {
        this.context = context;
        this.size = size;
        this.mode = mode;
    }

    public final PuzzleData getPuzzle() {
        ArrayList<String> layouts = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.puzzles)))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.length() > 0 && !line.startsWith("#"))
                    layouts.add(line);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        int number = new PuzzleProgress(context, mode == 1 ? 3 : mode == 2 ? 2 : 1, size).getDifficultyLevel();
        // A line reads "rows cols" and then the clues, e.g. "A0,4" (across from row 0, column 4).
        String[] parts = layouts.get((number - 1) % layouts.size()).split(" ");
        PuzzleData puzzle = new PuzzleData(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        for (int i = 2; i < parts.length; i++) {
            String[] cell = parts[i].substring(1).split(",");
            puzzle.clues.put(parts[i].charAt(0) + ":" + parts[i].substring(1), new Clue(parts[i].charAt(0) == 'A' ? 1 : 2, Integer.parseInt(cell[0]), Integer.parseInt(cell[1])));
        }
        return puzzle;
    }
}
