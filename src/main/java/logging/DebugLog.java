package logging;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * Debug messages whose text is built only when the tag is loggable at DEBUG.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, Function0<String> message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message.invoke());
        }
    }
}
