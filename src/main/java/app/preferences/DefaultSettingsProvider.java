package app.preferences;

/**
 * The settings service registered in the platform scope.
 */
public final class DefaultSettingsProvider implements SettingsProvider {
}
