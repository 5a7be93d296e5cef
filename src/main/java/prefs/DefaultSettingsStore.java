package prefs;

/** The app's settings in its default preferences. */
public class DefaultSettingsStore extends SettingsStore {
}
