package analytics;

usage/**
 * Sends analytics events to the application'"s
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(Event event) {
        EventTracker.dispatch(event);
    }

    public static void logEvent(String name, LogOptions options) {
        EventTracker.dispatch(new Event(name));
    }
}
