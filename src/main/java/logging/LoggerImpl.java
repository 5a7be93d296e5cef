/*
 * Decides whether a level name passes this logger's threshold. It then either hands the raw format
 * and arguments to the shared static sink, or formats them itself and prints to logcat at the
 * matching priority. Level names are strings: rank maps them onto the LogLevel scale and priority
 * maps them onto logcat priorities.
 */
package logging;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

import analytics.UsageLogger;
import app.platform2.PlatformSpecific;

/**
 * The named writer behind a Logger: formats a message and hands it to the sink (logcat by default).
 */
public final class LoggerImpl {
    /**
     * One sink is shared by every logger; volatile makes a sink set on one thread visible to
     * logging on other threads.
     */
    public static volatile LogSink sink;

    public final String name;
    public final LogLevel level;
    public final boolean enabled;

    public LoggerImpl(String name, LogLevel level) {
        this.name = name;
        this.level = level;
        this.enabled = true;
    }

    public static UsageLogger getUsageLogger() {
        return PlatformSpecific.getInstance().getLogger();
    }

    public boolean isEnabled(String levelName) {
        // For example, at level Info "DEBUG" ranks 1, below 2, and is dropped, while "WARN" ranks
        // 3 and passes.
        return enabled && rank(levelName) >= level.ordinal();
    }

    public void log(String levelName, String format, Object... args) {
        if (!isEnabled(levelName)) {
            return;
        }
        // The sink is read once into a local so that the null check and the call see the same
        // sink.
        LogSink target = sink;
        if (target != null) {
            target.log(name, null, levelName, format, args);
            return;
        }
        Log.println(priority(levelName), name, format(format, args));
    }

    public static String format(String format, Object... args) {
        // With no arguments there is no formatting, so a '%' in the text is never interpreted; a
        // null format yields "null".
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(format);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    private static int rank(String levelName) {
        switch (levelName) {
            case "VERBOSE":
            case "TRACE":
                return LogLevel.Verbose.ordinal();
            case "DEBUG":
                return LogLevel.Debug.ordinal();
            case "WARN":
                return LogLevel.Warn.ordinal();
            case "ERROR":
            case "FATAL":
                return LogLevel.Error.ordinal();
            // Unknown names, including INFO, rank as Info.
            default:
                return LogLevel.Info.ordinal();
        }
    }

    private static int priority(String levelName) {
        switch (levelName) {
            case "VERBOSE":
            case "TRACE":
                return Log.VERBOSE;
            case "DEBUG":
                return Log.DEBUG;
            case "WARN":
                return Log.WARN;
            case "ERROR":
                return Log.ERROR;
            // FATAL prints at ASSERT, though rank treats it as Error.
            case "FATAL":
                return Log.ASSERT;
            default:
                return Log.INFO;
        }
    }
}
