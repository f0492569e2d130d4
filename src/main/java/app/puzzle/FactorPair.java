package app.puzzle;

/**
 * Two factors of a product, first x second.
 */
public final class FactorPair {
    public final int first;
    public final int second;

    public FactorPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
