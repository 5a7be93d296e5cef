package tracking;

/** The tracker used while none is set: tracks nothing. */
public final class NullTracker implements Tracker {

    public static final NullTracker instance = new NullTracker();

    private NullTracker() {
    }
}
