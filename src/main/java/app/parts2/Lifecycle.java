package app.parts2;

/**
 * Key feedback: perform vibrates and plays the key click, cancel stops the vibration, and
 * performFor receives a bit mask of event flags.
 */
public interface Lifecycle {
    void perform();

    void performFor(long eventFlags);

    void onResume();

    void onStart();

    void cancel();
}
