package settings;

/** The app's settings in its default preferences. */
public class PreferenceSettings extends SettingsStore {
}
