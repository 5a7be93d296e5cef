package app.feedback;

/**
 * The vibration setting (see feedback.HapticFeedbackPreferences), with whether the device can vibrate at all, as
 * the settings screen uses it.
 */
public interface HapticFeedbackPreferences extends feedback.HapticFeedbackPreferences {
    /** Whether the device can vibrate. */
    boolean isEnabled();

    void setVibrationEnabled(boolean enabled);

    default boolean isVibrateOn() {
        return isVibrationEnabled();
    }

    default void setVibrateOn(Boolean on) {
        setVibrationEnabled(on);
    }
}
