/*
 * Counts the items of any Iterable by walking it once; an empty one gives 0.
 */
package app.observable;

public final class Counter {
    public static <TSource> int count(Iterable<TSource> source) {
        int count = 0;
        for (TSource ignored : source) {
            count++;
        }
        return count;
    }
}
