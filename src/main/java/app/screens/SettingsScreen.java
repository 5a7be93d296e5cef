package app.screens;

/**
 * The settings screen (SettingsActivity).
 */
public interface SettingsScreen {
}
