package prefs;

/** Writes the app's settings in its default preferences. */
public class PreferenceWriter extends SettingsStore {
}
