package logging;

import java.util.Arrays;

/**
 * Builds an exception that carries a message and the caller's stack trace, for error reports
 * where nothing was thrown.
 */
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    /**
     * Drops the top {@code depth} frames (besides this method's own) from the stack trace.
     */
    public static Throwable create(int depth, String message) {
        RuntimeException exception = new RuntimeException(message);
        StackTraceElement[] trace = exception.getStackTrace();
        int skip = Math.min(trace.length, depth + 1);
        exception.setStackTrace(Arrays.copyOfRange(trace, skip, trace.length));
        return exception;
    }
}
