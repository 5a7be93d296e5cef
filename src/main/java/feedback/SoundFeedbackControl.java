package feedback;

/**
 * Plays the key click sound.
 */
public interface SoundFeedbackControl extends effects.SoundFeedbackControl {
}
