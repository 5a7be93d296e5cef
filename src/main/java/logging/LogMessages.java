package logging;

/**
 * Builds the exception attached to an error report: see ExceptionFactory.
 */
public final class LogMessages {
    private LogMessages() {
    }

    public static Throwable create(int depth, String message) {
        return ExceptionFactory.create(depth + 1, message);
    }
}
