package app.util;

/**
 * Argument checks that fail fast.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws NullPointerException when value is null, otherwise returns it. */
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
