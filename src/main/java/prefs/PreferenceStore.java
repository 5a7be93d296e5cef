package prefs;

/** The app's settings in its default preferences. */
public class PreferenceStore extends SettingsStore {
}
