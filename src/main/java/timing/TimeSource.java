package timing;

/** The wall clock, in milliseconds since the epoch. */
public final class TimeSource {

    private TimeSource() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
