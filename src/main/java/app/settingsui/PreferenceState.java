package app.settingsui;

/**
 * State of a pro-only preference. The first two keep the item clickable; SettingsActivity relies
 * on this order.
 */
public enum PreferenceState {
    ENABLED,
    DISABLED_CLICKABLE,
    DISABLED
}
