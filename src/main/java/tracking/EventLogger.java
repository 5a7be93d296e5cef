package tracking;

import functions.Action;

/** Logs an analytics event by category and name, then runs the success or failure action. */
public interface EventLogger {

    void logEvent(String category, String name, Action onSuccess, Action onFailure);
}
