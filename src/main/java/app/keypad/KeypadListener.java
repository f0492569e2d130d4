package app.keypad;

/**
 * Marker for PuzzleActivity; KeypadClickListener casts to PuzzleActivity.
 */
public interface KeypadListener {
}
