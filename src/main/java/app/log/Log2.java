package app.log;

import android.util.Log;

import app.logtype.LogCategory;
import app.logtype.LogLevel;

/**
 * Writes categorised messages to the Android log; the tag is the category's name.
 */
public final class Log2 {
    private Log2() {
    }

    public static void log(LogLevel level, LogCategory category, String message, Throwable throwable) {
        // FATAL is the only level, and it is reported as a failure that should never happen.
        Log.wtf(category.name(), message, throwable);
    }
}
