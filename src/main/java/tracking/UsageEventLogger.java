package tracking;

import analytics.Event;
import analytics.EventParam;
import app.platform2.PlatformSpecific;
import functions.Action;

/** Sends the event to the app's usage logger, tagged with its category, then runs onSuccess. */
public final class UsageEventLogger implements EventLogger {
    @Override
    public void logEvent(String category, String name, Action onSuccess, Action onFailure) {
        PlatformSpecific.getInstance().getLogger().trackEvent(new Event(name, new EventParam<>(category, "category")));
        onSuccess.Invoke();
    }
}
