package app.normevik;

/**
 * One named metric value, with the time it was taken when known (null otherwise).
 */
public final class MetricsEntry {
    public final String name;
    public final String value;
    public final Long timestamp;

    public MetricsEntry(String name, String value, Long timestamp) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }
}
