package feedback;

/**
 * Whether and when vibration plays.
 */
public interface HapticPreference {
    boolean isEnabled();

    boolean isSupported();

    /**
     * The lifecycle events (as bit flags) that vibrate.
     */
    long getEventMask();
}
