package config;

/**
 * The application's settings store on Android (shared preferences), made once by the application.
 */
public class AndroidSettingsStore extends settings.SettingsStore {
}
