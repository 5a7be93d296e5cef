package app.feedback.control;

/**
 * The key sound setting, as the feedback lifecycle listener reads it.
 */
public interface SoundFeedbackPreference extends feedback.SoundPreference {
}
