package effects;

/**
 * Plays the key click sound.
 */
public interface SoundFeedbackControl {
    void initialize();

    void enable();

    void disable();

    void playClick();
}
