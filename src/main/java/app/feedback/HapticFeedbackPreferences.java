package app.feedback;

/**
 * The vibration setting (see feedback.HapticFeedbackPreferences).
 */
public interface HapticFeedbackPreferences extends feedback.HapticFeedbackPreferences {
}
