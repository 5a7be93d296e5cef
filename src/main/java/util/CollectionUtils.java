package util;

import java.util.ArrayList;
import java.util.List;

/** Collection helpers. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** A new list with the elements in iteration order. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }
}
