package analytics;

/**
 * An analytics event: a name with parameters.
 */
public class AnalyticsEvent extends Event {
    public AnalyticsEvent(String name, EventParam<?>... parameters) {
        super(name, parameters);
    }
}
