/*
 * Rejects null arguments with IllegalArgumentException and returns the value, so a check can wrap
 * an assignment.
 */
package diagnostics;

/**
 * Argument checks.
 */
public final class Guard {
    private Guard() {
    }

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new IllegalArgumentException("Argument must not be null");
        }
        return value;
    }

    /**
     * Another name for notNull that throws the same exception type.
     */
    public static <T> T requireNonNull(T value) {
        return notNull(value);
    }
}
