package historypanel;

/**
 * Prepares the main screen when the activity starts.
 */
public interface StartupHelper {
    void initialize();
}
