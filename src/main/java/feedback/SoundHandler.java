package feedback;

/**
 * Plays the click sound.
 */
public interface SoundHandler extends effects.SoundFeedbackControl {
}
