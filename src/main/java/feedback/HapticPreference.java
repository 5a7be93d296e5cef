package feedback;

/**
 * Whether and when vibration plays.
 */
public interface HapticPreference extends app.feedback.HapticFeedbackPreferences {
    /** The parts' events (bit flags: 1 key down, 2 click) that play the feedback. */
    long getEventMask();
}
