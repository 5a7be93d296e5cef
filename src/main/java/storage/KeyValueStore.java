package storage;

/** The app's settings in its default preferences. */
public class KeyValueStore extends SettingsStore {
}
