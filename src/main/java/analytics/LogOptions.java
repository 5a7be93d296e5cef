package analytics;

/**
 * How an analytics event is logged; DEFAULT sends it like any other event.
 */
public final class LogOptions {
    public static final LogOptions DEFAULT = new LogOptions();

    private LogOptions() {
    }
}
