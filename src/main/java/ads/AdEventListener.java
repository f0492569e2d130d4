package ads;

/**
 * Marker for PuzzleActivity as a listener of its ads.
 */
public interface AdEventListener {
}
