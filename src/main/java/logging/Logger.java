/*
 * Every public method only picks a level name and passes its arguments to one of the two private
 * write methods. These check the level against the LoggerImpl and turn the arguments into a format
 * plus values for it. The variants that take a message and a Throwable print the throwable's stack
 * trace below the message.
 */
package logging;

import android.util.Log;

/**
 * A named logger. Calls take either a format followed by its arguments, or one argument followed
 * by the format it fills (as in {@code log.info(name, "Creating %s")}).
 */
public class Logger {
    public final LoggerImpl impl;

    public Logger(String name, LogLevel level) {
        this.impl = new LoggerImpl(name, level);
    }

    public String getName() {
        return impl.name;
    }

    protected void write(String level, Object first, Object[] rest) {
        if (!impl.isEnabled(level)) {
            return;
        }
        // With no extra arguments the value goes through "%s", so a lone string containing '%' is
        // printed as it is rather than read as a format.
        if (rest == null || rest.length == 0) {
            impl.log(level, "%s", first);
            return;
        }
        // The first argument is the format and the rest fill it, as in info("%d items", 3).
        if (isFormat(first)) {
            impl.log(level, (String) first, rest);
            return;
        }
        // Argument-then-format order: info(name, "Creating %s") gives args [name] and format
        // "Creating %s"; the format's slot is overwritten by first, and any other extras keep
        // their places after it.
        if (isFormat(rest[0])) {
            Object[] args = new Object[rest.length];
            args[0] = first;
            System.arraycopy(rest, 1, args, 1, rest.length - 1);
            impl.log(level, (String) rest[0], args);
            return;
        }
        // When neither side looks like a format, the values are joined with single spaces:
        // info("a", 1, 2) logs "a 1 2".
        StringBuilder sb = new StringBuilder(String.valueOf(first));
        for (Object arg : rest) {
            sb.append(' ').append(arg);
        }
        impl.log(level, "%s", sb.toString());
    }

    /**
     * Only a String containing '%' counts as a format; values of other types never do.
     */
    private static boolean isFormat(Object value) {
        return value instanceof String && ((String) value).indexOf('%') >= 0;
    }

    /**
     * The message and the stack trace go on separate lines in one log call.
     */
    private void write(String level, String message, Throwable throwable) {
        if (impl.isEnabled(level)) {
            impl.log(level, "%s\n%s", message, Log.getStackTraceString(throwable));
        }
    }

    public void trace(Object first, Object... rest) {
        write("VERBOSE", first, rest);
    }

    public void verbose(Object first, Object... rest) {
        write("VERBOSE", first, rest);
    }

    public void debug(Object first, Object... rest) {
        write("DEBUG", first, rest);
    }

    public void debugFormat(Object first, Object... rest) {
        write("DEBUG", first, rest);
    }

    public void d(Object first, Object... rest) {
        write("DEBUG", first, rest);
    }

    public void info(Object first, Object... rest) {
        write("INFO", first, rest);
    }

    public void infoFormat(Object first, Object... rest) {
        write("INFO", first, rest);
    }

    public void infoValue(Object first, Object... rest) {
        write("INFO", first, rest);
    }

    public void i(Object first, Object... rest) {
        write("INFO", first, rest);
    }

    public void log(Object first, Object... rest) {
        write("INFO", first, rest);
    }

    /**
     * A call with a String and a Throwable binds to this overload rather than the varargs one,
     * because Java prefers a fixed-arity match.
     */
    public void log(String message, Throwable throwable) {
        write("INFO", message, throwable);
    }

    public void logFormat(Object first, Object... rest) {
        write("INFO", first, rest);
    }

    public void logFormatted(Object first, Object... rest) {
        write("INFO", first, rest);
    }

    public void logValue(Object first, Object... rest) {
        write("INFO", first, rest);
    }

    public void write(Object first, Object... rest) {
        write("INFO", first, rest);
    }

    public void warn(Object first, Object... rest) {
        write("WARN", first, rest);
    }

    public void warn(String message, Throwable throwable) {
        write("WARN", message, throwable);
    }

    public void warnFormat(Object first, Object... rest) {
        write("WARN", first, rest);
    }

    public void error(Object first, Object... rest) {
        write("ERROR", first, rest);
    }

    public void error(String message, Throwable throwable) {
        write("ERROR", message, throwable);
    }

    public void logError(Object first, Object... rest) {
        write("ERROR", first, rest);
    }

    public void e(Object first, Object... rest) {
        write("ERROR", first, rest);
    }

    public void e(String message, Throwable throwable) {
        write("ERROR", message, throwable);
    }
}
