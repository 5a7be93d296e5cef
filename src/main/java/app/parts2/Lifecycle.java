package app.parts2;

/**
 * Lifecycle callbacks. onEvent receives a bit mask of state flags.
 */
public interface Lifecycle {
    void onCreate();

    void onEvent(long stateFlags);

    void onResume();

    void onStart();

    void onStop();
}
