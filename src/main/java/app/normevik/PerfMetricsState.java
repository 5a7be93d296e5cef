package app.normevik;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The perf metrics collected so far: the source, the funnel step, the latency and the other
 * step events (fe, ae, ce, be, ie, vce in the JSON); unset ones are left out.
 */
public final class PerfMetricsState implements JsonPayload {
    public String source;
    public FunnelStep funnelStep;
    public LatencyStep latencyStep;
    public Object ceEvent;
    public Object beEvent;
    public Object ieEvent;
    public Object vceEvent;

    public PerfMetricsState(String source) {
        this.source = source;
    }

    /**
     * When bit 1 of mask is set, source starts as null whatever is given.
     */
    public PerfMetricsState(String source, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : source);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (this.source != null) {
            json.put("source", this.source);
        }
        if (this.funnelStep != null) {
            JSONObject step = new JSONObject();
            step.put("event", String.valueOf(this.funnelStep.event));
            step.put("ts", this.funnelStep.timestamp);
            json.put("fe", step);
        }
        if (this.latencyStep != null) {
            json.put("ae", this.latencyStep.latency);
        }
        putIfSet(json, "ce", this.ceEvent);
        putIfSet(json, "be", this.beEvent);
        putIfSet(json, "ie", this.ieEvent);
        putIfSet(json, "vce", this.vceEvent);
        return json;
    }

    private static void putIfSet(JSONObject json, String key, Object value) throws JSONException {
        if (value != null) {
            json.put(key, String.valueOf(value));
        }
    }
}
