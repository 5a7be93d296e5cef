package log;

import android.os.SystemClock;
import android.util.Log;

/**
 * Marks a timed section in the log: logs its start when made and its length at end().
 */
public final class LogScope {
    private static final String TAG = "LogScope";
    private final String name;
    private final long start;

    public LogScope(String name) {
        this.name = name;
        this.start = SystemClock.elapsedRealtime();
        Log.v(TAG, "Begin " + name);
    }

    public void end() {
        Log.v(TAG, "End " + name + " (" + (SystemClock.elapsedRealtime() - start) + " ms)");
    }

    /** Ends the section, as end() does. */
    public void dispose() {
        end();
    }
}
