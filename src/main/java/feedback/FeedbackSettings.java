package feedback;

import settings.SettingsStore;

/**
 * The key vibration setting, kept in the settings store.
 */
public abstract class FeedbackSettings implements app.feedback.control.HapticFeedbackPreferences {
    public static final String VIBRATION_KEY = "VibrationTurnedOnSetting";

    public final SettingsStore settingsStore;

    public FeedbackSettings(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }

    /**
     * Whether the system setting for touch vibration is on.
     */
    public abstract boolean hasHapticFeedbackEnabled();

    /**
     * Whether the device can vibrate.
     */
    @Override
    public abstract boolean isEnabled();

    /**
     * The user setting, which follows the system setting until the user changes it.
     */
    @Override
    public boolean isVibrationEnabled() {
        return isEnabled() && settingsStore.getBoolean(VIBRATION_KEY, hasHapticFeedbackEnabled());
    }

    @Override
    public void setVibrationEnabled(boolean enabled) {
        settingsStore.setBoolean(VIBRATION_KEY, enabled);
    }

    /** Key feedback plays when a key is touched down, not again on its click. */
    @Override
    public long getEventMask() {
        return 1L;
    }
}
