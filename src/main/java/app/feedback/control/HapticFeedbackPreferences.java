package app.feedback.control;

/**
 * The vibration setting, with whether the vibrator is released while the activity is paused.
 */
public interface HapticFeedbackPreferences extends feedback.HapticFeedbackPreferences {
    boolean isEnabled();

    boolean shouldReleaseOnPause();
}
