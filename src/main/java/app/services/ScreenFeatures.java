package app.services;

/**
 * The main screen's feature, analytics and rating services as the application container gives
 * them: the screen takes them when it is built and disposes them with it; they hold nothing that
 * outlives the screen.
 */
public final class ScreenFeatures implements FeatureFlags, AnalyticsService, RatingsManager {
    @Override
    public void dispose() {
    }
}
