package app.timing;

/**
 * The app's clock (see time.Clock).
 */
public final class Clock {
    private Clock() {
    }

    public static long now() {
        return time.Clock.now();
    }
}
