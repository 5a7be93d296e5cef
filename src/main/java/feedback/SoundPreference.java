package feedback;

/**
 * Whether the click sound plays.
 */
public interface SoundPreference extends app.feedback.SoundFeedbackPreference {
}
