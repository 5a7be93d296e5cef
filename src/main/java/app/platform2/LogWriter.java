/*
 * A LogSink that writes to Android's Log. It formats the message with its arguments, appends the
 * context string, and picks the Log method from the level name.
 */
package app.platform2;

import android.util.Log;

import app.observable.StringHelper;
import logging.LogSink;

public final class LogWriter implements LogSink {
    @Override
    public final void log(String tag, String s, String level, String message, Object... args) {
        // Messages are dropped while no PlatformSpecific instance exists.
        if (PlatformSpecific.instance != null) {
            if (args.length > 0) {
                message = StringHelper.format(message, args);
            }

            if (!StringHelper.isEmpty(s)) {
                message += " (context: " + s + ")";
            }

            // level must be non-null because equals is called on it. For example, level "WARN"
            // with context "sync" sends "msg (context: sync)" to Log.w, and unrecognised levels go
            // to Log.d.
            if (level.equals("INFO")) {
                Log.i(tag, message);
            } else if (level.equals("ERROR") || level.equals("FATAL")) {
                Log.e(tag, message);
            } else if (level.equals("WARN")) {
                Log.w(tag, message);
            } else {
                Log.d(tag, message);
            }
        }
    }
}
