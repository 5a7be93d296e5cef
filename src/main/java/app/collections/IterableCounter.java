package app.collections;

/**
 * Counts the elements of an Iterable.
 */
public final class IterableCounter {
    private IterableCounter() {
    }

    public static Integer count(Iterable<?> iterable) {
        int count = 0;
        for (Object ignored : iterable) {
            count++;
        }
        return count;
    }
}
