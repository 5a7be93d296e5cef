package feedback;

/**
 * The key click sound setting.
 */
public interface SoundFeedbackPreference extends effects.SoundFeedbackPreference {
    boolean isSoundTurnedOn();

    void isEnabled();

    void toggleSound();

    default boolean isSoundEnabled() {
        return isSoundTurnedOn();
    }

    @Override
    default boolean isSoundOn() {
        return isSoundTurnedOn();
    }
}
