package historypanel;

/**
 * Decides at start whether the activity can go on or must restart (for example in another orientation).
 */
public interface StartupBehavior extends StartupHelper {
    Result prepare();

    void clearHelpExtra();

    enum Result {
        Prepared,
        ShouldActivityBeRestarted
    }
}
