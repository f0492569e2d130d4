/*
 * Immutable start row, column and direction of one five-cell equation; direction 1 runs across,
 * any other value runs down.
 */
package app.puzzle;

public final class Clue {
    public final int column;
    public final int direction;
    public final int row;

    public Clue(int direction, int row, int column) {
        this.direction = direction;
        this.row = row;
        this.column = column;
    }
}
