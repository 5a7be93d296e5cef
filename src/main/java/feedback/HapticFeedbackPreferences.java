/*
 * Joins two vibration preference interfaces, so implementers supply only isVibrationEnabled, which
 * isVibrationOn returns unchanged.
 */
package feedback;

/**
 * Whether the user wants key vibration.
 */
public interface HapticFeedbackPreferences extends effects.HapticFeedbackPreferences,
        preferences.HapticFeedbackPreferences {
    @Override
    boolean isVibrationEnabled();

    @Override
    default boolean isVibrationOn() {
        return isVibrationEnabled();
    }
}
