package effects;

/**
 * Whether the user wants key vibration.
 */
public interface HapticFeedbackPreferences {
    boolean isVibrationOn();
}
