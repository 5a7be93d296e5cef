package ph;

import java.lang.reflect.Method;

import kotlin.time.TimeSource;

/** TimeSource.Monotonic.markNow() as the raw long of its ValueTimeMark (a mangled member Java cannot name). */
public final class h_2 {
    private static final Method MARK_NOW = b_2.find(TimeSource.Monotonic.class, "markNow-z9LOYto");

    private h_2() {
    }

    public static long a() {
        return (Long) b_2.call(MARK_NOW, TimeSource.Monotonic.INSTANCE);
    }
}
