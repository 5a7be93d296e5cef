package features;

/**
 * The analytics feature of the main screen; disposed with the screen.
 */
public interface Analytics {
    void dispose();
}
