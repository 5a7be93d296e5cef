/*
 * Static logging gate: debug output needs the startup isLoggable check plus conditions on level,
 * while error output depends only on level.
 */
package app.logging;

import android.util.Log;

import androidx.datastore.preferences.protobuf.t_2;

public final class DebugLog {
    /**
     * Mutable and shared by both methods, so changing it affects all later calls.
     */
    public static int level = 5;

    public static boolean loggable;

    static {
        try {
            // Any Throwable from this check, such as when the Android Log implementation is
            // unavailable, leaves debug logging off.
            loggable = Log.isLoggable("test", Log.ASSERT);
        } catch (Throwable e) {
            loggable = false;
        }
    }

    public static void debug(String tag, String msg) {
        if (loggable && (t_2.d(level) <= 2) && (level != 8)) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (t_2.d(level) != 7) {
            Log.e(tag, msg);
        }
    }
}
