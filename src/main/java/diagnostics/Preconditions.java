/*
 * Unlike Guard.notNull, fails with NullPointerException and otherwise returns the value unchanged.
 */
package diagnostics;

/**
 * Argument checks.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
