package preferences;

/** Whether key presses vibrate. */
public interface HapticFeedbackPreferences {

    boolean isVibrationEnabled();
}
