/*
 * Checks one five-cell equation on the grid and paints its cells by the result. Cells go back to
 * the normal color while any cell is blank, turn green when the arithmetic holds, and turn red
 * when it fails or a number slot holds no integer. PuzzleBoard.addClue adds the cells in grid
 * order and sets direction, and PuzzleBoard.getEquation skips a checker whose locked flag is set.
 */
package app.puzzle;

import com.zennovik.puzzlematematika.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class EquationChecker {
    public final ArrayList<PuzzleCell> cells;
    /**
     * When true, PuzzleBoard.getEquation returns null for this equation.
     */
    public boolean locked;
    /**
     * 1 for across and 2 for down, as set by PuzzleBoard.addClue.
     */
    public int direction;

    public EquationChecker() {
        direction = 1;
        cells = new ArrayList<PuzzleCell>();
    }

    public final void checkEquation() {
        boolean found = true;
        Iterator<PuzzleCell> iterator = cells.iterator();
        while (iterator.hasNext()) {
            // Only zero-length text counts as blank here, so a cell holding only spaces passes
            // this test and is then read.
            if (iterator.next().getText().length() == 0) {
                found = false;
                break;
            }
        }
        if (found) {
            String vn1 = cells.get(0).getText().toString().trim(),
                    vo = cells.get(1).getText().toString().trim(),
                    vn2 = cells.get(2).getText().toString().trim(),
                    st = cells.get(3).getText().toString().trim(),
                    sv = cells.get(4).getText().toString().trim();

            int n1, n2, s;
            String operator;
            try {
                // Two layouts are accepted: with "=" in the second cell the cells read result = n1
                // op n2, otherwise n1 op n2 = result. For example, 7 = 3 x 2 gives s 7 and result
                // 6, so the cells turn red.
                if (vo.equalsIgnoreCase("=")) {
                    s = Integer.parseInt(vn1);
                    n1 = Integer.parseInt(vn2);
                    n2 = Integer.parseInt(sv);
                    operator = st;
                } else {
                    s = Integer.parseInt(sv);
                    n1 = Integer.parseInt(vn1);
                    n2 = Integer.parseInt(vn2);
                    operator = vo;
                }
            } catch (NumberFormatException e) {
                // Non-integer text in a number slot, such as an operator, fails the equation.
                for (PuzzleCell cell : cells)
                    cell.setCellBackgroundColor(R.color.colorPrimaryRed);
                return;
            }

            int result;
            // Only +, - and x are operators; any other text, including /, leaves result 0, so the
            // cells then turn green only when s is 0.
            if (operator.equalsIgnoreCase("+"))
                result = n1 + n2;
            else if (operator.equalsIgnoreCase("-"))
                result = n1 - n2;
            else if (operator.equalsIgnoreCase("x"))
                result = n1 * n2;
            else
                result = 0;
            Iterator<PuzzleCell> it = cells.iterator();
            if (s == result) {
                do {
                    if (!it.hasNext()) break;
                    it.next().setCellBackgroundColor(R.color.colorPrimaryGreen);
                } while (true);
            } else {
                while (it.hasNext())
                    it.next().setCellBackgroundColor(R.color.colorPrimaryRed);
            }
        } else {
            Iterator<PuzzleCell> it = cells.iterator();
            while (it.hasNext())
                it.next().setCellBackgroundColor(R.color.colorNormalCell);
        }
    }
}
