package app.keypad;

import java.util.Comparator;
import java.util.Map;

/**
 * Kind 3: orders the keypad's cell answers (Map.Entry of cell key and value) by value.
 */
public final class EntryValueComparator implements Comparator<Map.Entry<String, Integer>> {
    public final int kind;

    public EntryValueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
        return a.getValue().compareTo(b.getValue());
    }
}
