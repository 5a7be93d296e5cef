package app.normevik;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A measured latency in milliseconds.
 */
public final class LatencyStep {
    public long latency;

    public LatencyStep(long latency) {
        this.latency = latency;
    }

    /**
     * When bit 1 of mask is set, latency starts at 0 whatever is given.
     */
    public LatencyStep(Long latency, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 || latency == null ? 0L : latency.longValue());
    }
}
