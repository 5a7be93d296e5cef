package log;

/**
 * Helpers for exceptions.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /**
     * The innermost cause of the throwable (the throwable itself when it has none).
     */
    public static Throwable unwrap(Throwable throwable) {
        Throwable current = throwable;
        while (current.getCause() != null && current.getCause() != current) {
            current = current.getCause();
        }
        return current;
    }
}
