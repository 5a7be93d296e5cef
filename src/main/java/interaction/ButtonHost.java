package interaction;

/**
 * Handles the press of a display button.
 */
public interface ButtonHost {
    /**
     * Called when the button is pressed; source names where (for example "button").
     */
    void onAction(String source);
}
