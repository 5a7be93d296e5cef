package app.normevik;

/**
 * Holds the payload (a MetricsPayload or PerfMetricsState) that a metrics event is built from.
 */
public final class EventBuilder {
    public final Object payload;

    public EventBuilder(Object payload) {
        this.payload = payload;
    }
}
