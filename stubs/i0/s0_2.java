package i0;

import java.util.WeakHashMap;

/**
 * Stand-in for AndroidX's ViewCompat: its map of views to their property animators.
 */
public final class s0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
