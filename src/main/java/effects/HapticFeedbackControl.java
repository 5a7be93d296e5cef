/*
 * Declares vibration control: setup, switching on and off, playing an effect and cancelling.
 */
package effects;

/**
 * Plays vibration effects.
 */
public interface HapticFeedbackControl {
    void initialize();

    void enable();

    void disable();

    void perform(Class<Object> hapticEffect);

    void cancelVibration();
}
