package adcontrol;

/**
 * The shared state of full-screen ads: whether they are enabled, and whether one is loading, showing or was shown.
 */
public final class AdController {
    public static AdController instance;

    public boolean enabled = true;
    public boolean loading;
    public boolean showing;
    public boolean shown;

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
