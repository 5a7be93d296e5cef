package feedback;

/**
 * Whether the click sound plays.
 */
public interface SoundPreference extends feedback.SoundFeedbackPreference {
}
