package app.services;

/**
 * The analytics service of the main screen, taken from the application container (the screen's analytics
 * feature, disposed with it).
 */
public interface AnalyticsService extends features.Analytics {
}
