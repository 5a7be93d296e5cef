package control;

/**
 * Applies the app theme to a screen.
 */
public interface ThemeController {
    /**
     * Applies the current theme again.
     */
    void refresh();
}
