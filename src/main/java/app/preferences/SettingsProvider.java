package app.preferences;

/**
 * The settings service of the platform scope (see InHouseConfiguration).
 */
public interface SettingsProvider {
}
