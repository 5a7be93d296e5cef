package app.feedback.control;

/**
 * The vibration setting, as the feedback lifecycle listener reads it.
 */
public interface HapticFeedbackPreferences extends feedback.HapticPreference {
}
