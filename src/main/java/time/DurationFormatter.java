package time;

import analytics.DurationRanges;

/** Names the range an elapsed time falls in, for analytics (see {@link DurationRanges}). */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    /** Ranges of 30 seconds, up to more than 240 seconds. */
    public static final class Seconds {

        private Seconds() {
        }
    }

    public static String format(long millis, Class<?> unit) {
        if (unit == Seconds.class) {
            return DurationRanges.describeRange(millis, DurationRanges.SecondsRange.class);
        }
        return DurationRanges.describeRange(millis, DurationRanges.MillisRange.class);
    }
}
