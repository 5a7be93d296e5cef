package app.services;

/**
 * The analytics service of the main screen, taken from the application container.
 */
public interface AnalyticsService {
    void dispose();
}
