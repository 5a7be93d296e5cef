package app.feedback;

/**
 * The key sound setting (see feedback.SoundFeedbackPreference).
 */
public interface SoundFeedbackPreference extends feedback.SoundFeedbackPreference {
}
