package historypanel;

/**
 * Tells how the help panel may show when the activity starts.
 */
public interface HelpLaunchState {
    Mode getMode();

    /** Told when the help panel closes. */
    void onHelpClosed();

    /**
     * How help may show at this start.
     */
    enum Mode {
        Normal,
        ShouldActivityBeRestarted,
        ShouldHelpAccessoryBeRotated
    }
}
