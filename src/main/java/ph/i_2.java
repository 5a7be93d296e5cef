package ph;

import java.lang.reflect.Method;

import kotlin.time.TimeSource;

/** A boxed TimeSource.Monotonic.ValueTimeMark (field a is its raw reading), with elapsedNow for a raw reading. */
public final class i_2 {
    private static final Method ELAPSED_NOW = b_2.find(TimeSource.Monotonic.ValueTimeMark.class, "elapsedNow-UwyO8pc", long.class);

    public final long a;

    public i_2(long reading) {
        this.a = reading;
    }

    /** ValueTimeMark.elapsedNow() of a raw reading, as a raw Duration long. */
    public static long a(long reading) {
        return (Long) b_2.call(ELAPSED_NOW, null, reading);
    }
}
