package app.screen;

/**
 * Told when its screen is shown.
 */
public interface ShowListener {
    void onShow();
}
