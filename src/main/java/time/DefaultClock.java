package time;

/** Gives timestamps from the system clock. */
public final class DefaultClock {

    public static final DefaultClock INSTANCE = new DefaultClock();

    private DefaultClock() {
    }

    public Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }
}
