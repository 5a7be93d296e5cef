package time;

import android.os.SystemClock;

/** The wall clock and the monotonic clock, in milliseconds. */
public final class Clock {

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
