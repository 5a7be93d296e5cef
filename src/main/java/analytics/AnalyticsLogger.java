package analytics;

import logging.EventTracker;

/**
 * Sends analytics events to the usage logger of the application.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(Event event) {
        EventTracker.dispatch(event);
    }

    public static void logEvent(String name) {
        EventTracker.dispatch(new Event(name));
    }
}
