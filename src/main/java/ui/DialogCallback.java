package ui;

/**
 * Marker for PuzzleActivity; its users cast to PuzzleActivity.
 */
public interface DialogCallback {
}
