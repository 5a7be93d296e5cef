/*
 * Counts an iterable's elements, using size() for a Collection and otherwise iterating once.
 */
package collections;

import java.util.Collection;

/**
 * Counts the items of an iterable.
 */
public final class Counting {
    private Counting() {
    }

    public static int count(Iterable<?> items) {
        if (items instanceof Collection) {
            return ((Collection<?>) items).size();
        }
        int count = 0;
        // This pass consumes the iterable, so a single-use source cannot be read again.
        for (Object ignored : items) {
            count++;
        }
        return count;
    }
}
