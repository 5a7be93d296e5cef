package app.normevik;

/**
 * The funnel step reached last and when (PerfMetrics overwrites both on every call).
 */
public final class FunnelStep {
    public FunnelEvent event;
    public long timestamp;

    public FunnelStep(FunnelEvent event) {
        this.event = event;
    }
}
