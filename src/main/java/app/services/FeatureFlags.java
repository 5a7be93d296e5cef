package app.services;

/**
 * The feature flags service of the main screen, taken from the application container; released
 * with the screen.
 */
public interface FeatureFlags {
    void dispose();
}
