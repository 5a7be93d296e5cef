/*
 * Collects performance measurements in one mutable PerfMetricsState and serialises it as a funnel
 * MetricsEvent. The setters create the funnel or latency step on first use and overwrite it
 * afterwards, and setSource changes the state's source. toJson builds the JSON from whatever the
 * state holds at the moment of the call.
 */
package metrics;

import app.normevik.EventBuilder;
import app.normevik.FunnelBuilder;
import app.normevik.FunnelEvent;
import app.normevik.FunnelStep;
import app.normevik.LatencyStep;
import app.normevik.MetricsEvent;
import app.normevik.PerfMetricsState;
import app.log.Log2;
import app.logtype.LogCategory;
import app.logtype.LogLevel;

import org.json.JSONObject;

public final class PerfMetrics {
    public final PerfMetricsState metrics = new PerfMetricsState(null, 1, null);

    public final JSONObject toJson() {
        PerfMetricsState perfMetricsState = this.metrics;
        try {
            JSONObject object = new FunnelBuilder(new EventBuilder(perfMetricsState)).build();
            // The event code comes from the first non-null part in the order funnelStep,
            // latencyStep, ceEvent, beEvent, ieEvent, vceEvent, or is empty if none is set; with
            // both a funnel step and a latency step set, the code is fe.
            String str = perfMetricsState.funnelStep != null ? "fe" : perfMetricsState.latencyStep != null ? "ae" : perfMetricsState.ceEvent != null ? "ce" : perfMetricsState.beEvent != null ? "be" : perfMetricsState.ieEvent != null ? "ie" : perfMetricsState.vceEvent != null ? "vce" : "";
            return new MetricsEvent("funnel", str, object).toJson();
        } catch (RuntimeException e) {
            Log2.log(LogLevel.FATAL, LogCategory.EXCEPTION, "Error building the perf metrics object from builder", e);
            return null;
        }
    }

    public final void setFunnelStep(FunnelEvent funnelEvent, long time) {
        PerfMetricsState perfMetricsState = this.metrics;
        FunnelStep funnelStep = perfMetricsState.funnelStep;
        // An existing step is reused, so a second call replaces its event and time rather than
        // adding another step.
        if (funnelStep == null) {
            funnelStep = new FunnelStep(funnelEvent);
        }
        perfMetricsState.funnelStep = funnelStep;
        funnelStep.event = funnelEvent;
        funnelStep.timestamp = time;
    }

    public final void setLatency(long latency) {
        PerfMetricsState perfMetricsState = this.metrics;
        LatencyStep latencyStep = perfMetricsState.latencyStep;
        if (latencyStep == null) {
            latencyStep = new LatencyStep(null, 1, null);
        }
        perfMetricsState.latencyStep = latencyStep;
        latencyStep.latency = latency;
    }

    public final void setSource(String str) {
        // A null source is ignored, keeping the one already set.
        if (str != null) {
            this.metrics.source = str;
        }
    }
}
