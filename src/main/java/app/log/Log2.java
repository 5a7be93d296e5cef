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
        String tag = category.name();
        if (level == LogLevel.FATAL) {
            Log.wtf(tag, message, throwable);
        } else {
            Log.e(tag, message, throwable);
        }
    }
}
