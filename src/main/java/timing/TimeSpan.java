package timing;

/** Converts a duration in milliseconds for Handler delays. */
public final class TimeSpan {

    private TimeSpan() {
    }

    public static long toMilliseconds(long millis) {
        return Math.max(0L, millis);
    }
}
