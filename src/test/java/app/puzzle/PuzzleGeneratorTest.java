/*
 * Checks that the puzzle generator fills a five-cell equation around preset texts so that its
 * hidden answers make a true equation, and that the checker colours every cell green or red.
 * equation() builds fresh cells in columns 0 to 4, and assertHolds() passes them to the generator.
 * It then copies each hidden text into the visible text and calls checkEquation(), which sets the
 * background colour that all() reads.
 */
package app.puzzle;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zennovik.puzzlematematika.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PuzzleGeneratorTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    // one five-cell equation showing the given texts
    private EquationChecker equation(String... texts) {
        EquationChecker eq = new EquationChecker();
        // Exactly five texts are read, so every call must pass five; slots 1 and 3 are the ones
        // later read as operators.
        for (int i = 0; i < 5; i++) {
            PuzzleCell cell = new PuzzleCell(ctx, 1, 1);
            cell.column = i;
            cell.setData(texts[i]);
            eq.cells.add(cell);
        }
        return eq;
    }

    private static boolean all(EquationChecker eq, int color) {
        return eq.cells.stream().allMatch(c -> c.getCellBackgroundColor() == color);
    }

    // generates around the given cells, shows every answer and checks the equation
    private void assertHolds(int level, String... given) {
        // Each run builds a fresh equation from the same given texts, so nothing a run generates
        // carries into the next.
        for (int run = 0; run < 20; run++) {
            EquationChecker eq = equation(given);
            new PuzzleGenerator(ctx, level).generatePuzzle(eq);
            eq.cells.forEach(c -> c.setText(c.getHiddenText()));
            eq.checkEquation();
            String ops = eq.cells.get(1).getText() + "" + eq.cells.get(3).getText();
            // Slots 1 and 3 together must be two characters with at least one '='. For example '+'
            // then '=' gives "+=" and passes, while an empty slot gives length 1 and fails.
            assertTrue(String.join(" ", given) + " gave " + ops, ops.length() == 2 && ops.contains("="));
            assertTrue(all(eq, R.color.colorPrimaryGreen));
        }
    }

    @Test
    public void givenCellsAlwaysGiveATrueEquation() {
        for (int level = 1; level <= 3; level++)
            assertHolds(level, "", "", "", "=", "");
        assertHolds(2, "", "=", "", "-", "");
        assertHolds(3, "", "x", "", "=", "");
        assertHolds(1, "", "-", "", "", "6");
        assertHolds(1, "", "x", "", "", "6");
        assertHolds(3, "1", "", "", "x", "");
    }

    @Test
    public void operatorInANumberSlotFailsTheEquation() {
        // An "x" in number slot 2 makes the check fail and turns all five cells red; putting "4"
        // there gives 4 + 4 = 8, and all turn green.
        EquationChecker eq = equation("4", "+", "x", "=", "8");
        eq.cells.forEach(c -> c.setText(c.getHiddenText()));
        eq.checkEquation();
        assertTrue(all(eq, R.color.colorPrimaryRed));
        eq.cells.get(2).setText("4");
        eq.checkEquation();
        assertTrue(all(eq, R.color.colorPrimaryGreen));
    }
}
