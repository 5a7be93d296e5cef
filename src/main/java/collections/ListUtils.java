/*
 * Wraps varargs in a read-only, fixed-size list.
 */
package collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // Cloning the array keeps later writes to the caller's array out of the list.
        return Collections.unmodifiableList(Arrays.asList(items.clone()));
    }
}
