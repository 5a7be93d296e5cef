package app.feedback.control;

/**
 * The vibration setting, as the feedback lifecycle listener reads it.
 */
public interface HapticFeedbackPreferences extends app.feedback.HapticFeedbackPreferences {
    /** The key events that give feedback: the press (1), not the click (2) that follows it. */
    default long getEventMask() {
        return 1L;
    }
}
