/*
 * Implementers answer only isSoundTurnedOn, and both inherited getters, isSoundEnabled and
 * isSoundOn, return its value unchanged.
 */
package feedback;

/**
 * The key click sound setting.
 */
public interface SoundFeedbackPreference extends effects.SoundFeedbackPreference,
        preferences.SoundFeedbackPreference {
    boolean isSoundTurnedOn();

    void isEnabled();

    void toggleSound();

    @Override
    default boolean isSoundEnabled() {
        return isSoundTurnedOn();
    }

    @Override
    default boolean isSoundOn() {
        return isSoundTurnedOn();
    }
}
