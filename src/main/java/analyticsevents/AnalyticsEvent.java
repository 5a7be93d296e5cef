package analyticsevents;

import analytics.EventParam;

/**
 * An analytics event: a name with parameters.
 */
public class AnalyticsEvent extends analytics.AnalyticsEvent {
    public AnalyticsEvent(String name, EventParam<?>... parameters) {
        super(name, parameters);
    }
}
