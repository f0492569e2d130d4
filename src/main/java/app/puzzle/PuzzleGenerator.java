/*
 * Builds a random arithmetic equation of the form "number op number op number" across five puzzle
 * cells, keeping whatever text the cells already hold and filling the rest so the equation
 * balances. generatePuzzle reads the trimmed hidden text of the checker's five cells, chooses a
 * branch by which cells are already non-empty, and uses the level to choose addition (1),
 * subtraction (2) or multiplication (3) when no operator is given. It then records the numeric
 * cells in cellValues and, when there are at least three, reveals one and appends it to the
 * progress store's saved initial values. pickFactorPair and randomInt share the random source and
 * the factorPairs scratch list with it.
 */
package app.puzzle;

import android.content.Context;

import app.puzzle.storage.PuzzleProgress;

import storage.DataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * Every field is public and is overwritten by each generatePuzzle call, so after a call the cell,
 * text and number fields describe the most recently generated equation.
 */
public final class PuzzleGenerator {
    /**
     * Selects the operation in every branch that has no given operator: 1 is addition, 2
     * subtraction and 3 multiplication.
     */
    public final int level;
    /**
     * Built once per generator and used only when a revealed cell is persisted; its context,
     * gridRow and gridColumn form the save call and key.
     */
    public final PuzzleProgress progressStore;
    public final Random random;
    /**
     * Cleared at the start of the collection pass in each call, so it only holds cells from the
     * latest equation.
     */
    public ArrayList filledCells;
    /**
     * Hold the checker's cells in positions 0 to 4: first number, first operator, second number,
     * second operator, result number.
     */
    public PuzzleCell firstCell, secondCell, firstOpCell, secondOpCell, resultCell;
    /**
     * Trimmed copies of the five cells' hidden text taken before any cell is written; the branch
     * chosen depends only on which of these are empty.
     */
    public String firstText, secondText, firstOpText, secondOpText, resultText;
    /**
     * Maps a "row,col" string to the cell's parsed integer. It is never cleared, so entries from
     * earlier calls stay unless the same key is overwritten or removed when revealed.
     */
    public final HashMap cellValues;
    /**
     * Scratch list refilled by every pickFactorPair call; a pair returned earlier stays usable,
     * but the list contents change on the next call.
     */
    public final ArrayList factorPairs;
    /**
     * The two operands and the answer of the generated equation; depending on the layout, "result"
     * can sit in the first cell or the last one.
     */
    public int result, leftOperand, rightOperand;

    /**
     * The store gets the constant 1 and this level as its other two arguments; random must exist
     * before any randomInt call.
     */
    public PuzzleGenerator(Context context, int level) {
        factorPairs = new ArrayList();
        this.level = level;
        progressStore = new PuzzleProgress(context, 1, level);
        random = new Random();
        filledCells = new ArrayList();
        cellValues = new HashMap();
    }

    /**
     * Each cell written here uses setAndSaveData, so generation both displays and persists values.
     * Branches that parse given text with Integer.parseInt throw NumberFormatException if that
     * text is not a whole number.
     */
    public final void generatePuzzle(EquationChecker checker) {
        // A null checker leaves every field and cell untouched.
        if (checker == null) return;
        // Set before any cell is read or written, so the checker stays locked even if a later
        // parse throws.
        checker.locked = true;

        ArrayList cells = checker.cells;
        // The cells list must hold at least five entries, or get throws IndexOutOfBoundsException.
        firstCell = (PuzzleCell) cells.get(0);
        firstOpCell = (PuzzleCell) cells.get(1);
        secondCell = (PuzzleCell) cells.get(2);
        secondOpCell = (PuzzleCell) cells.get(3);
        resultCell = (PuzzleCell) cells.get(4);

        // Trimming makes whitespace-only text count as empty in every branch test below.
        firstText = firstCell.getHiddenText().trim();
        firstOpText = firstOpCell.getHiddenText().trim();
        secondText = secondCell.getHiddenText().trim();
        secondOpText = secondOpCell.getHiddenText().trim();
        resultText = resultCell.getHiddenText().trim();
        result = 0;
        rightOperand = 0;
        leftOperand = 0;
        randomInt(1, 3);

        // Nothing given: pattern 1 writes "c = a op b" and pattern 2 writes "a op b = c". Level 1
        // draws 4..9 and 2..9, so sums run 6 to 18; example 7 and 5 in pattern 1 gives "12 = 7 +
        // 5". Level 2 gives results 4 to 9, and level 3 gives products 6 to 28.
        if (firstText.length() == 0 && firstOpText.length() == 0 && secondText.length() == 0 && secondOpText.length() == 0 && resultText.length() == 0) {
            int patternNum = randomInt(1, 2);
            String opSymbol = "+";
            switch (level) {
                case 1:
                    leftOperand = randomInt(4, 9);
                    rightOperand = randomInt(2, 9);
                    result = leftOperand + rightOperand;
                    opSymbol = "+";
                    break;
                case 2:
                    leftOperand = randomInt(9, 12);
                    rightOperand = randomInt(3, 5);
                    if (rightOperand > leftOperand) {
                        result = rightOperand - leftOperand;
                        int temp = rightOperand;
                        rightOperand = leftOperand;
                        leftOperand = temp;
                    } else {
                        result = leftOperand - rightOperand;
                    }
                    opSymbol = "-";
                    break;
                case 3:
                    leftOperand = randomInt(3, 7);
                    rightOperand = randomInt(2, 4);
                    result = leftOperand * rightOperand;
                    opSymbol = "x";
                    break;

            }

            // Pattern 1 puts the answer first with "=" in the first operator slot; the other
            // pattern puts "=" in the second operator slot.
            if (patternNum == 1) {
                firstOpCell.setAndSaveData("=");
                secondOpCell.setAndSaveData(opSymbol);
                secondCell.setAndSaveData(leftOperand);
                resultCell.setAndSaveData(rightOperand);
                firstCell.setAndSaveData(result);
            } else {
                firstOpCell.setAndSaveData(opSymbol);
                secondOpCell.setAndSaveData("=");
                firstCell.setAndSaveData(leftOperand);
                secondCell.setAndSaveData(rightOperand);
                resultCell.setAndSaveData(result);
            }
        } else if (firstText.length() == 0 && firstOpText.length() == 0 && secondText.length() == 0 && secondOpText.length() > 0 && resultText.length() == 0) {

            leftOperand = randomInt(1, 9);
            rightOperand = randomInt(1, 9);

            if (secondOpText.equalsIgnoreCase("+")) {
                result = leftOperand + rightOperand;
                firstCell.setAndSaveData(String.valueOf(result));
                firstOpCell.setAndSaveData("=");
                secondCell.setAndSaveData(String.valueOf(leftOperand));
                resultCell.setAndSaveData(String.valueOf(rightOperand));
            } else if (secondOpText.equalsIgnoreCase("-")) {
                firstOpCell.setAndSaveData("=");

                if (rightOperand > leftOperand) {
                    result = rightOperand - leftOperand;
                    firstCell.setAndSaveData(result);
                    firstOpCell.setAndSaveData("=");
                    secondCell.setAndSaveData(rightOperand);
                    resultCell.setAndSaveData(leftOperand);
                } else {
                    result = leftOperand - rightOperand;
                    firstCell.setAndSaveData(result);
                    firstOpCell.setAndSaveData("=");
                    secondCell.setAndSaveData(leftOperand);
                    resultCell.setAndSaveData(rightOperand);
                }
            } else if (secondOpText.equalsIgnoreCase("x")) {
                result = leftOperand * rightOperand;
                firstCell.setAndSaveData(result);
                firstOpCell.setAndSaveData("=");
                secondCell.setAndSaveData(leftOperand);
                resultCell.setAndSaveData(rightOperand);
            } else {
                switch (level) {
                    case 1:
                        result = leftOperand + rightOperand;
                        firstCell.setAndSaveData(String.valueOf(leftOperand));
                        firstOpCell.setAndSaveData("+");
                        secondCell.setAndSaveData(String.valueOf(rightOperand));
                        resultCell.setAndSaveData(String.valueOf(result));
                        break;
                    case 2:
                        if (rightOperand > leftOperand) {
                            result = rightOperand - leftOperand;
                            firstCell.setAndSaveData(String.valueOf(rightOperand));
                            firstOpCell.setAndSaveData("-");
                            secondCell.setAndSaveData(String.valueOf(leftOperand));
                        } else {
                            result = leftOperand - rightOperand;
                            firstCell.setAndSaveData(String.valueOf(leftOperand));
                            firstOpCell.setAndSaveData("-");
                            secondCell.setAndSaveData(String.valueOf(rightOperand));
                        }
                        resultCell.setAndSaveData(String.valueOf(result));
                        break;
                    case 3:
                        result = leftOperand * rightOperand;
                        firstCell.setAndSaveData(String.valueOf(leftOperand));
                        firstOpCell.setAndSaveData("x");
                        secondCell.setAndSaveData(String.valueOf(rightOperand));
                        resultCell.setAndSaveData(String.valueOf(result));
                        break;
                }
            }

        } else if (firstText.length() == 0 && firstOpText.length() == 0 && secondText.length() > 0 && secondOpText.length() == 0 && resultText.length() == 0) {
            int secondVal = Integer.parseInt(secondText);
            int patternNum = randomInt(1, 2);

            if (patternNum != 1) {
                secondOpCell.setAndSaveData("=");
                leftOperand = randomInt(1, 9);
                rightOperand = Integer.parseInt(secondText);
                switch (level) {
                    case 1:
                        firstOpCell.setAndSaveData("+");
                        result = rightOperand + leftOperand;
                        firstCell.setAndSaveData(String.valueOf(leftOperand));
                        resultCell.setAndSaveData(String.valueOf(result));
                        break;
                    case 2:
                        // At level 2 a second number above 9 becomes "a + s = c"; otherwise a is
                        // drawn from s to 9 so "a - s" is 0 or more. Example s = 4, a = 7 gives "7
                        // - 4 = 3".
                        if (rightOperand > 9) {
                            leftOperand = randomInt(1, 9);
                            result = leftOperand + rightOperand;
                            firstOpCell.setAndSaveData("+");
                        } else {
                            leftOperand = randomInt(rightOperand, 9);
                            result = leftOperand - rightOperand;
                            firstOpCell.setAndSaveData("-");
                        }
                        firstCell.setAndSaveData(String.valueOf(leftOperand));
                        resultCell.setAndSaveData(String.valueOf(result));
                        break;
                    case 3:
                        if (secondVal >= 50) leftOperand = 1;
                        // The multiplier shrinks as s grows: above 30 it is 1 or 2, from 10 to 30
                        // it is 1 to 3, otherwise 1 to 9. Example s = 12, a = 2 gives "2 x 12 =
                        // 24".
                        if (secondVal > 30) leftOperand = randomInt(1, 2);
                        else if (secondVal > 9) leftOperand = randomInt(1, 3);
                        else leftOperand = randomInt(1, 9);
                        rightOperand = secondVal;
                        result = secondVal * leftOperand;
                        firstCell.setAndSaveData(leftOperand);
                        firstOpCell.setAndSaveData("x");
                        secondOpCell.setAndSaveData("=");
                        resultCell.setAndSaveData(String.valueOf(result));
                        break;
                }
            } else {
                // Written first, then overwritten by "-" in the level 2 branch for s up to 9,
                // which switches to the "a - s = c" layout.
                firstOpCell.setAndSaveData("=");
                switch (level) {
                    case 1:
                        secondOpCell.setAndSaveData("+");
                        leftOperand = Integer.parseInt(secondText);
                        rightOperand = randomInt(1, 9);
                        result = leftOperand + rightOperand;
                        firstCell.setAndSaveData(String.valueOf(result));
                        resultCell.setAndSaveData(String.valueOf(rightOperand));
                        break;
                    case 2:
                        // Above 9, r runs 1 to s - 1 so "c = s - r" stays at least 1. Otherwise s
                        // is subtracted from s plus 3..5; example s = 4, k = 3 gives "7 - 4 = 3".
                        if (secondVal > 9) {
                            leftOperand = secondVal;
                            rightOperand = randomInt(1, secondVal - 1);
                            result = leftOperand - rightOperand;
                            firstCell.setAndSaveData(result);
                            firstOpCell.setAndSaveData("=");
                            secondOpCell.setAndSaveData("-");
                            resultCell.setAndSaveData(rightOperand);
                        } else {
                            rightOperand = secondVal;
                            leftOperand = randomInt(3, 5) + rightOperand;
                            result = leftOperand - rightOperand;
                            firstCell.setAndSaveData(leftOperand);
                            firstOpCell.setAndSaveData("-");
                            secondOpCell.setAndSaveData("=");
                            resultCell.setAndSaveData(result);
                        }
                        break;
                    case 3:
                        // Same size tiers as the other layout, plus 1 for s of 50 or more; example
                        // s = 40, r = 2 gives "80 = 40 x 2".
                        if (secondVal >= 50) {
                            rightOperand = 1;
                        } else if (secondVal > 30) {
                            rightOperand = randomInt(1, 2);
                        } else if (secondVal > 9) {
                            rightOperand = randomInt(1, 3);
                        } else {
                            rightOperand = randomInt(1, 9);
                        }
                        leftOperand = secondVal;
                        result = secondVal * rightOperand;
                        firstCell.setAndSaveData(result);
                        firstOpCell.setAndSaveData("=");
                        secondCell.setAndSaveData(leftOperand);
                        secondOpCell.setAndSaveData("x");
                        resultCell.setAndSaveData(rightOperand);
                        break;
                }
            }
        } else if (firstText.length() == 0 && firstOpText.length() == 0 && secondText.length() == 0 && secondOpText.length() == 0 && resultText.length() > 0) {

            int resultVal = Integer.parseInt(resultText);
            if (resultVal > 9) {
                switch (level) {
                    case 1:
                        result = resultVal;
                        // With r at least 10 and a from 1 to 9, the second operand r - a is at
                        // least 1; example r = 15, a = 6 gives "6 + 9 = 15".
                        leftOperand = randomInt(1, 9);
                        rightOperand = result - leftOperand;
                        firstCell.setAndSaveData(String.valueOf(leftOperand));
                        firstOpCell.setAndSaveData("+");
                        secondCell.setAndSaveData(String.valueOf(rightOperand));
                        secondOpCell.setAndSaveData("=");
                        break;
                    case 2:
                        result = resultVal;
                        // Subtracting 1..4 from r plus the same amount keeps r as the difference;
                        // example r = 12, b = 3 gives "15 - 3 = 12".
                        rightOperand = randomInt(1, 4);
                        leftOperand = result + rightOperand;
                        firstCell.setAndSaveData(String.valueOf(leftOperand));
                        firstOpCell.setAndSaveData("-");
                        secondCell.setAndSaveData(String.valueOf(rightOperand));
                        secondOpCell.setAndSaveData("=");
                        break;
                    case 3:
                        result = resultVal;
                        // The result is at least 10, so the (result, 1) pair always exists and the
                        // fallback is never returned here.
                        FactorPair pair = pickFactorPair(result);
                        leftOperand = pair.first;
                        rightOperand = pair.second;
                        firstCell.setAndSaveData(String.valueOf(leftOperand));
                        firstOpCell.setAndSaveData("x");
                        secondCell.setAndSaveData(String.valueOf(rightOperand));
                        secondOpCell.setAndSaveData("=");
                        break;
                }
            } else {
                switch (level) {
                    case 1:
                        // Example r = 4, a = 5 gives "9 = 5 + 4".
                        rightOperand = resultVal;
                        leftOperand = randomInt(1, 9);
                        result = leftOperand + rightOperand;
                        firstCell.setAndSaveData(String.valueOf(result));
                        firstOpCell.setAndSaveData("=");
                        secondCell.setAndSaveData(String.valueOf(leftOperand));
                        secondOpCell.setAndSaveData("+");
                        break;
                    case 2:
                        result = resultVal;
                        // Same shape as the larger case but with b from 1 to 9; example r = 6, b =
                        // 8 gives "14 - 8 = 6".
                        rightOperand = randomInt(1, 9);
                        leftOperand = result + rightOperand;
                        firstCell.setAndSaveData(leftOperand);
                        firstOpCell.setAndSaveData("-");
                        secondCell.setAndSaveData(rightOperand);
                        secondOpCell.setAndSaveData("=");
                        break;
                    case 3:
                        // The result cell is rewritten with its own value; example r = 3, a = 7
                        // gives "21 = 7 x 3".
                        leftOperand = randomInt(1, 9);
                        rightOperand = resultVal;
                        result = leftOperand * resultVal;
                        firstCell.setAndSaveData(result);
                        firstOpCell.setAndSaveData("=");
                        secondCell.setAndSaveData(leftOperand);
                        secondOpCell.setAndSaveData("x");
                        resultCell.setAndSaveData(rightOperand);
                        break;
                }
            }

        } else if (firstText.length() == 0 && firstOpText.length() > 0 && secondText.length() == 0 && secondOpText.length() > 0 && resultText.length() == 0) {
            leftOperand = randomInt(1, 9);
            rightOperand = randomInt(1, 9);
            result = leftOperand + rightOperand;
            if (firstOpText.equalsIgnoreCase("x") || secondOpText.equalsIgnoreCase("x"))
                result = leftOperand * rightOperand;

            // "a + b = c" and "a x b = c" write the operands first; "a = c - b" puts the sum in
            // the middle; "c = a + b", "c - a = b" and "c = a x b" put the result first.
            if (firstOpText.equalsIgnoreCase("+") || firstOpText.equalsIgnoreCase("x")) {
                firstCell.setAndSaveData(String.valueOf(leftOperand));
                secondCell.setAndSaveData(String.valueOf(rightOperand));
                resultCell.setAndSaveData(String.valueOf(result));
            } else if (secondOpText.equalsIgnoreCase("-")) {
                firstCell.setAndSaveData(String.valueOf(leftOperand));
                secondCell.setAndSaveData(String.valueOf(result));
                resultCell.setAndSaveData(String.valueOf(rightOperand));
            } else {
                firstCell.setAndSaveData(String.valueOf(result));
                secondCell.setAndSaveData(String.valueOf(leftOperand));
                resultCell.setAndSaveData(String.valueOf(rightOperand));
            }
        } else if (firstText.length() == 0 && firstOpText.length() > 0 && secondText.length() == 0 && secondOpText.length() == 0 && resultText.length() > 0) {
            // The given result-cell text must parse as an integer; it becomes either the right
            // operand or the answer depending on the first operator.
            int resultVal = Integer.parseInt(resultText);
            // A first "=" gets "c = b + r", where r is the given result-cell value. Example: 4
            // gives 5 = 1 + 4 up to 13 = 9 + 4.
            if (firstOpText.equalsIgnoreCase("=")) {
                leftOperand = resultVal;
                rightOperand = randomInt(1, 9);
                result = leftOperand + rightOperand;
                firstCell.setAndSaveData(String.valueOf(result));
                secondCell.setAndSaveData(String.valueOf(rightOperand));
                secondOpCell.setAndSaveData("+");
            } else {
                result = resultVal;
                // "-" gets "a - b = r" and "x" a factor pair of r. For "+" and results 2 to 9,
                // left stays below the result, so right is at least 1. Example: 5 gives 1 + 4 up
                // to 4 + 1. Results above 9 draw left from 1 to 9.
                if (firstOpText.equalsIgnoreCase("-")) {
                    // Example r = 6, b = 4 gives "10 - 4 = 6".
                    rightOperand = randomInt(1, 9);
                    leftOperand = result + rightOperand;
                } else if (firstOpText.equalsIgnoreCase("x")) {
                    FactorPair pair = pickFactorPair(result);
                    leftOperand = pair.first;
                    rightOperand = pair.second;
                } else {
                    if (resultVal < 10 && resultVal > 1) {
                        leftOperand = randomInt(1, resultVal - 1);
                    } else {
                        leftOperand = randomInt(1, 9);
                    }
                    rightOperand = result - leftOperand;
                }
                firstCell.setAndSaveData(String.valueOf(leftOperand));
                secondCell.setAndSaveData(String.valueOf(rightOperand));
                secondOpCell.setAndSaveData("=");
            }
        } else if (firstText.length() > 0 && firstOpText.length() == 0 && secondText.length() > 0 && secondOpText.length() == 0 && resultText.length() == 0) {
            int firstVal = Integer.parseInt(firstText);
            int secondVal = Integer.parseInt(secondText);

            if (firstVal > 9) {
                if (level == 1) {
                    result = firstVal;
                    leftOperand = secondVal;
                    rightOperand = firstVal - secondVal;
                    firstOpCell.setAndSaveData("=");
                    secondOpCell.setAndSaveData("+");
                    resultCell.setAndSaveData(String.valueOf(rightOperand));
                } else if (level == 2) {
                    // Level 2 behaves the same in both size branches: f not above s gives "f = s -
                    // (s - f)", example 4 and 9 gives "4 = 9 - 5"; otherwise "f - s = d".
                    if (firstVal <= secondVal) {
                        result = firstVal;
                        rightOperand = secondVal - firstVal;
                        firstOpCell.setAndSaveData("=");
                        secondOpCell.setAndSaveData("-");
                        resultCell.setAndSaveData(rightOperand);
                    } else {
                        result = firstVal - secondVal;
                        firstOpCell.setAndSaveData("-");
                        secondOpCell.setAndSaveData("=");
                        resultCell.setAndSaveData(result);
                    }
                } else if (level == 3) {
                    // Level 3 in either size branch multiplies the two given numbers into "f x s =
                    // c".
                    result = firstVal * secondVal;
                    firstOpCell.setAndSaveData("x");
                    secondOpCell.setAndSaveData("=");
                    resultCell.setAndSaveData(result);
                }
            } else {
                if (level == 1) {
                    leftOperand = firstVal;
                    rightOperand = secondVal;
                    result = firstVal + secondVal;
                    firstOpCell.setAndSaveData("+");
                    secondOpCell.setAndSaveData("=");
                    resultCell.setAndSaveData(String.valueOf(result));
                } else if (level == 2) {
                    if (firstVal <= secondVal) {
                        result = firstVal;
                        rightOperand = secondVal - firstVal;
                        firstOpCell.setAndSaveData("=");
                        secondOpCell.setAndSaveData("-");
                        resultCell.setAndSaveData(rightOperand);
                    } else {
                        result = firstVal - secondVal;
                        firstOpCell.setAndSaveData("-");
                        secondOpCell.setAndSaveData("=");
                        resultCell.setAndSaveData(result);
                    }
                } else if (level == 3) {
                    result = firstVal * secondVal;
                    firstOpCell.setAndSaveData("x");
                    secondOpCell.setAndSaveData("=");
                    resultCell.setAndSaveData(result);
                }
            }
        } else if (firstText.length() > 0 && firstOpText.length() == 0 && secondText.length() == 0 && secondOpText.length() > 0 && resultText.length() == 0) {
            int firstVal = Integer.parseInt(firstText);
            if (secondOpText.equalsIgnoreCase("+")) {
                result = firstVal;
                // For f from 2 to 9 the first part stays below f so the second is at least 1;
                // larger values draw it from 1 to 9.
                if (firstVal < 10 && firstVal > 1) {
                    leftOperand = randomInt(1, firstVal - 1);
                } else {
                    leftOperand = randomInt(1, 9);
                }
                rightOperand = result - leftOperand;
                firstOpCell.setAndSaveData("=");
                secondCell.setAndSaveData(String.valueOf(leftOperand));
                resultCell.setAndSaveData(String.valueOf(rightOperand));
            } else if (secondOpText.equalsIgnoreCase("-")) {
                result = firstVal;
                firstOpCell.setAndSaveData("=");
                rightOperand = randomInt(1, 9);
                leftOperand = result + rightOperand;
                secondCell.setAndSaveData(leftOperand);
                resultCell.setAndSaveData(rightOperand);
            } else if (secondOpText.equalsIgnoreCase("x")) {
                result = firstVal;
                // For a first value below 2, this is (value, 1) from pickFactorPair's fallback.
                FactorPair pair = pickFactorPair(firstVal);
                leftOperand = pair.first;
                rightOperand = pair.second;
                firstOpCell.setAndSaveData("=");
                secondCell.setAndSaveData(leftOperand);
                resultCell.setAndSaveData(rightOperand);
            } else {
                // Any other second operator is kept and the level builds "f op b = c"; example
                // level 2 with f = 7, b = 3 gives "7 - 3 = 4".
                switch (level) {
                    case 1:
                        leftOperand = firstVal;
                        rightOperand = randomInt(1, 9);
                        result = leftOperand + rightOperand;
                        firstOpCell.setAndSaveData("+");
                        secondCell.setAndSaveData(String.valueOf(rightOperand));
                        resultCell.setAndSaveData(String.valueOf(result));
                        break;
                    case 2:
                        leftOperand = firstVal;
                        // Both branches draw b from 1 to f - 1 so the difference is at least 1; f
                        // of 1 or less uses b = 0 instead, because randomInt needs max of at least
                        // min.
                        if (firstVal > 9) rightOperand = randomInt(1, firstVal - 1);
                        else
                            rightOperand = firstVal <= 1 ? 0 : randomInt(1, firstVal - 1);
                        result = leftOperand - rightOperand;
                        firstOpCell.setAndSaveData("-");
                        secondCell.setAndSaveData(rightOperand);
                        resultCell.setAndSaveData(result);
                        break;
                    case 3:
                        leftOperand = firstVal;
                        rightOperand = randomInt(1, 9);
                        result = leftOperand * rightOperand;
                        firstOpCell.setAndSaveData("x");
                        secondCell.setAndSaveData(rightOperand);
                        resultCell.setAndSaveData(result);
                        break;
                }
            }
        } else if (firstText.length() > 0 && firstOpText.length() == 0 && secondText.length() == 0 && secondOpText.length() == 0 && resultText.length() > 0) {
            int firstVal = Integer.parseInt(firstText);
            int resultVal = Integer.parseInt(resultText);

            if (level == 1) {
                if (resultVal <= firstVal) {
                    result = firstVal;
                    leftOperand = firstVal - resultVal;
                    firstOpCell.setAndSaveData("=");
                    secondCell.setAndSaveData(String.valueOf(leftOperand));
                    secondOpCell.setAndSaveData("+");
                } else {
                    result = resultVal;
                    leftOperand = resultVal - firstVal;
                    firstOpCell.setAndSaveData("+");
                    secondCell.setAndSaveData(String.valueOf(leftOperand));
                    secondOpCell.setAndSaveData("=");
                }
            } else if (level == 2) {
                // Level 2 always puts f first as the difference; example f = 2, r = 6 gives "2 = 8
                // - 6".
                result = firstVal;
                rightOperand = resultVal;
                leftOperand = firstVal + resultVal;
                firstOpCell.setAndSaveData("=");
                secondCell.setAndSaveData(leftOperand);
                secondOpCell.setAndSaveData("-");
            } else if (level == 3) {
                // Level 3 divides the larger value by the smaller, so the smaller must not be 0.
                // An exact quotient gives a product: f = 12, r = 4 gives "12 = 3 x 4". A remainder
                // falls back to a sum: f = 10, r = 4 gives "10 = 6 + 4".
                if (firstVal > resultVal) {
                    int remainder = firstVal % resultVal;
                    result = firstVal;
                    if (remainder == 0) {
                        leftOperand = firstVal / resultVal;
                        firstOpCell.setAndSaveData("=");
                        secondCell.setAndSaveData(leftOperand);
                        secondOpCell.setAndSaveData("x");
                    } else {
                        rightOperand = resultVal;
                        leftOperand = firstVal - resultVal;
                        firstOpCell.setAndSaveData("=");
                        secondCell.setAndSaveData(leftOperand);
                        secondOpCell.setAndSaveData("+");
                    }
                } else {
                    // Example f = 3, r = 12 gives "3 x 4 = 12"; f = 5, r = 7 gives "5 + 2 = 7".
                    int remainder = resultVal % firstVal;
                    result = resultVal;
                    if (remainder == 0) {
                        rightOperand = resultVal / firstVal;
                        firstOpCell.setAndSaveData("x");
                    } else {
                        leftOperand = firstVal;
                        rightOperand = resultVal - firstVal;
                        firstOpCell.setAndSaveData("+");
                    }
                    secondCell.setAndSaveData(rightOperand);
                    secondOpCell.setAndSaveData("=");
                }
            }
        } else if (firstText.length() == 0 && firstOpText.length() == 0 && secondText.length() > 0 && secondOpText.length() == 0 && resultText.length() > 0) {

            int secondVal = Integer.parseInt(secondText);
            int resultVal = Integer.parseInt(resultText);
            if (resultVal > 9) {
                if (level == 1) {
                    result = resultVal;
                    leftOperand = secondVal;
                    // Example s = 4, r = 13 gives "9 + 4 = 13".
                    rightOperand = resultVal - secondVal;
                    firstCell.setAndSaveData(String.valueOf(rightOperand));
                    firstOpCell.setAndSaveData("+");
                    secondOpCell.setAndSaveData("=");
                } else if (level == 2) {
                    // When s is larger the equation becomes "c = s - r" with r as the subtrahend;
                    // example s = 15, r = 11 gives "4 = 15 - 11". Otherwise "(r + s) - s = r".
                    if (secondVal > resultVal) {
                        result = secondVal - resultVal;
                        firstCell.setAndSaveData(result);
                        firstOpCell.setAndSaveData("=");
                        secondOpCell.setAndSaveData("-");
                    } else {
                        result = resultVal;
                        rightOperand = secondVal;
                        leftOperand = resultVal + secondVal;
                        firstCell.setAndSaveData(leftOperand);
                        firstOpCell.setAndSaveData("-");
                        secondOpCell.setAndSaveData("=");
                    }
                } else if (level == 3) {
                    // s is the divisor, so it must not be 0; example s = 4, r = 12 gives "3 x 4 =
                    // 12", while s = 5, r = 12 gives "60 = 5 x 12".
                    if (resultVal > 9 && resultVal % secondVal == 0) {
                        leftOperand = resultVal / secondVal;
                        firstCell.setAndSaveData(leftOperand);
                        firstOpCell.setAndSaveData("x");
                        secondOpCell.setAndSaveData("=");
                    } else {
                        result = secondVal * resultVal;
                        firstCell.setAndSaveData(result);
                        firstOpCell.setAndSaveData("=");
                        secondOpCell.setAndSaveData("x");
                    }
                }

            } else {

                if (level == 1) {
                    // Example s = 3, r = 5 gives "8 = 3 + 5".
                    leftOperand = secondVal;
                    rightOperand = resultVal;
                    result = leftOperand + rightOperand;
                    firstCell.setAndSaveData(String.valueOf(result));
                    firstOpCell.setAndSaveData("=");
                    secondOpCell.setAndSaveData("+");
                } else if (level == 2) {
                    if (secondVal > resultVal) {
                        result = secondVal - resultVal;
                        firstCell.setAndSaveData(result);
                        firstOpCell.setAndSaveData("=");
                        secondOpCell.setAndSaveData("-");
                    } else {
                        result = resultVal;
                        rightOperand = secondVal;
                        leftOperand = resultVal + secondVal;
                        firstCell.setAndSaveData(leftOperand);
                        firstOpCell.setAndSaveData("-");
                        secondOpCell.setAndSaveData("=");
                    }
                } else if (level == 3) {
                    result = secondVal * resultVal;
                    firstCell.setAndSaveData(result);
                    firstOpCell.setAndSaveData("=");
                    secondOpCell.setAndSaveData("x");
                }
            }
        } else if (firstText.length() == 0 && firstOpText.length() > 0 && secondText.length() == 0 && secondOpText.length() == 0 && resultText.length() == 0) {
            leftOperand = randomInt(1, 9);
            rightOperand = randomInt(1, 9);

            if (firstOpText.equalsIgnoreCase("+")) {
                result = leftOperand + rightOperand;
                firstCell.setAndSaveData(String.valueOf(leftOperand));
                secondCell.setAndSaveData(String.valueOf(rightOperand));
                secondOpCell.setAndSaveData("=");
                resultCell.setAndSaveData(String.valueOf(result));
            } else if (firstOpText.equalsIgnoreCase("-")) {
                if (rightOperand > leftOperand) {
                    result = rightOperand - leftOperand;
                    firstCell.setAndSaveData(rightOperand);
                    secondCell.setAndSaveData(leftOperand);
                } else {
                    result = leftOperand - rightOperand;
                    firstCell.setAndSaveData(leftOperand);
                    secondCell.setAndSaveData(rightOperand);
                }
                secondOpCell.setAndSaveData("=");
                resultCell.setAndSaveData(result);
            } else if (firstOpText.equalsIgnoreCase("x")) {
                result = leftOperand * rightOperand;
                firstCell.setAndSaveData(leftOperand);
                secondCell.setAndSaveData(rightOperand);
                secondOpCell.setAndSaveData("=");
                resultCell.setAndSaveData(result);
            } else {
                // Any other first operator is kept and the level builds "c = a op b"; example
                // level 2 with 2 and 7 gives "5 = 7 - 2".
                switch (level) {
                    case 1:
                        result = leftOperand + rightOperand;
                        firstCell.setAndSaveData(String.valueOf(result));
                        secondCell.setAndSaveData(String.valueOf(leftOperand));
                        secondOpCell.setAndSaveData("+");
                        resultCell.setAndSaveData(String.valueOf(rightOperand));
                        break;
                    case 2:
                        if (rightOperand > leftOperand) {
                            result = rightOperand - leftOperand;
                            firstCell.setAndSaveData(result);
                            secondCell.setAndSaveData(rightOperand);
                            secondOpCell.setAndSaveData("-");
                            resultCell.setAndSaveData(leftOperand);
                        } else {
                            result = leftOperand - rightOperand;
                            firstCell.setAndSaveData(result);
                            secondCell.setAndSaveData(leftOperand);
                            secondOpCell.setAndSaveData("-");
                            resultCell.setAndSaveData(rightOperand);
                        }
                        break;
                    case 3:
                        result = leftOperand * rightOperand;
                        firstCell.setAndSaveData(result);
                        secondCell.setAndSaveData(leftOperand);
                        secondOpCell.setAndSaveData("x");
                        resultCell.setAndSaveData(rightOperand);
                        break;
                }
            }
        } else if (firstText.length() > 0 && firstOpText.length() == 0 && secondText.length() == 0 && secondOpText.length() == 0 && resultText.length() == 0) {

            // Only the first number f is given; up to 9 it becomes the left operand, and above 9
            // level 1 and level 3 make it the answer.
            int firstVal = Integer.parseInt(firstText);
            if (firstVal <= 9) {
                leftOperand = firstVal;
                switch (level) {
                    case 1:
                        firstOpCell.setAndSaveData("+");
                        rightOperand = randomInt(1, 9);
                        result = leftOperand + rightOperand;
                        secondCell.setAndSaveData(String.valueOf(rightOperand));
                        secondOpCell.setAndSaveData("=");
                        resultCell.setAndSaveData(String.valueOf(result));
                        break;
                    case 2:
                        // f of 1 or less uses b = 0 because randomInt(1, 0) would throw; example f
                        // = 5, b = 2 gives "5 - 2 = 3".
                        if (firstVal > 1) rightOperand = randomInt(1, firstVal - 1);
                        else rightOperand = 0;
                        result = leftOperand - rightOperand;

                        firstOpCell.setAndSaveData("-");
                        secondCell.setAndSaveData(rightOperand);
                        secondOpCell.setAndSaveData("=");
                        resultCell.setAndSaveData(result);
                        break;
                    case 3:
                        leftOperand = Integer.parseInt(firstText);
                        // Multiplying by only 2 or 3 keeps products small; example f = 7, b = 3
                        // gives "7 x 3 = 21".
                        rightOperand = randomInt(2, 3);

                        result = leftOperand * rightOperand;
                        firstOpCell.setAndSaveData("x");
                        secondCell.setAndSaveData(rightOperand);
                        secondOpCell.setAndSaveData("=");
                        resultCell.setAndSaveData(result);
                        break;
                }
            } else {
                switch (level) {
                    case 1:
                        result = firstVal;
                        firstOpCell.setAndSaveData("=");
                        // With f at least 10 and a from 1 to 9, the right part is at least 1;
                        // example f = 14, a = 6 gives "14 = 6 + 8".
                        leftOperand = randomInt(1, 9);
                        rightOperand = result - leftOperand;
                        secondCell.setAndSaveData(String.valueOf(leftOperand));
                        secondOpCell.setAndSaveData("+");
                        resultCell.setAndSaveData(String.valueOf(rightOperand));
                        break;
                    case 2:
                        leftOperand = firstVal;
                        rightOperand = randomInt(1, firstVal - 1);
                        result = leftOperand - rightOperand;
                        firstOpCell.setAndSaveData("-");
                        secondCell.setAndSaveData(String.valueOf(rightOperand));
                        secondOpCell.setAndSaveData("=");
                        resultCell.setAndSaveData(String.valueOf(result));
                        break;
                    case 3:
                        // f is at least 10 here, so at least the (f, 1) pair exists.
                        FactorPair pair = pickFactorPair(firstVal);
                        leftOperand = pair.first;
                        rightOperand = pair.second;
                        firstOpCell.setAndSaveData("=");
                        secondCell.setAndSaveData(leftOperand);
                        secondOpCell.setAndSaveData("x");
                        resultCell.setAndSaveData(rightOperand);
                        break;
                }
            }
        }

        // cellValues is not cleared here, so it keeps keys from earlier equations.
        filledCells.clear();
        Iterator iterator = cells.iterator();
        while (iterator.hasNext()) {
            PuzzleCell cell = (PuzzleCell) iterator.next();
            if (cell.isEmpty()) {
                // The hidden text of each collected cell must parse as an integer, or this throws
                // NumberFormatException partway through the pass.
                cellValues.put(cell.getRow() + "," + cell.getCol(), Integer.parseInt(cell.getHiddenText()));
                filledCells.add(cell);
            }
        }
        if (filledCells.size() > 0) {
            ArrayList randomCells = filledCells;
            int size = randomCells.size();
            // With fewer than three collected cells nothing is revealed or saved.
            if (size >= 3) {
                // One of the first three collected cells is revealed and stored as an initial value
                int selectedIdx = randomInt(0, 2);
                // The loop walks every collected cell but acts only at the selected index, so
                // exactly one cell is revealed.
                for (int index = 0; index < size; index++) {
                    PuzzleCell cell = (PuzzleCell) randomCells.get(index);
                    String cellKey = cell.getRow() + "," + cell.getCol();
                    if (index == selectedIdx) {
                        // The revealed cell's key leaves cellValues, so the map keeps only cells
                        // still to be solved.
                        cellValues.remove(cellKey);
                        cell.revealAnswer();

                        int row = cell.getRow();
                        int col = cell.getCol();
                        String answer = cell.getHiddenText();
                        PuzzleProgress store = progressStore;

                        // Only a non-empty answer is appended, so the stored list never gains an
                        // entry without a value.
                        if (answer.length() > 0) {
                            String currentValue = store.getInitialCellValues();

                            // Appends "row,col:value|" to the stored list
                            String updatedValue = currentValue + PuzzleProgress.encodeCell(row, col) + ":" + answer + "|";

                            // The key includes the store's gridRow and gridColumn, so each store
                            // position saves its own list.
                            String key = "initial_tts_cell_value#" + store.gridRow + "#" + store.gridColumn;

                            DataStore.saveString(store.context, key, updatedValue);
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects every pair (d, n / d) for divisors d from 2 to n, which always ends with (n, 1) for
     * n of 2 or more. Example 12 gives (2,6), (3,4), (4,3), (6,2), (12,1), and one of the five is
     * picked. Values below 2 find no divisor and fall back to (n, 1). The loop runs about n times.
     */
    public final FactorPair pickFactorPair(int number) {
        ArrayList pairs = factorPairs;
        pairs.clear();
        int divisor = 2;

        while (divisor <= number) {
            if (number % divisor == 0) {
                int quotient = number / divisor;
                pairs.add(new FactorPair(divisor, quotient));
            }
            divisor++;
        }

        int availableCount = pairs.size();
        // Over ten pairs, only the first nine can be picked; exactly ten leaves all ten available.
        if (availableCount > 10) {
            availableCount = 9;
        } else if (availableCount == 0) {
            pairs.add(new FactorPair(number, 1));
            availableCount = 1;
        }

        int selectedIndex = randomInt(0, availableCount - 1);
        return (FactorPair) pairs.get(selectedIndex);
    }

    /**
     * Returns a value from min to max inclusive; example (4, 9) is nextInt(6) + 4. max must be at
     * least min, since nextInt throws IllegalArgumentException on a bound of 0 or less.
     */
    public final int randomInt(int min, int max) {
        return random.nextInt(max - min + 1) + min;
    }
}
