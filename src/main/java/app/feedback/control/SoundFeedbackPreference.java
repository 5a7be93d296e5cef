package app.feedback.control;

/**
 * The key sound setting, with whether the sound player is released while the activity is paused.
 */
public interface SoundFeedbackPreference extends feedback.SoundFeedbackPreference {
    boolean shouldReleaseOnPause();
}
