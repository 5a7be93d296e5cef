/*
 * Turns one named custom metric into a JSON event with source custom, wrapping a MetricsEntry in
 * the payload and builder chain before MetricsEvent serialises it. Callers set metricName and
 * metricValue directly, then call toJson.
 */
package metrics;

import app.normevik.EventBuilder;
import app.normevik.FunnelBuilder;
import app.normevik.MetricsEntry;
import app.normevik.MetricsEvent;
import app.normevik.MetricsPayload;
import app.log.Log2;
import app.logtype.LogCategory;
import app.logtype.LogLevel;

import org.json.JSONObject;

public final class CustomMetrics {
    public String metricName;
    public String metricValue;
    public final String source = "custom";

    public final JSONObject toJson() {
        try {
            String metricName = this.metricName;
            // Without a name no event is built and null is returned; a null value is still passed
            // into the entry.
            if (metricName != null) {
                String value = this.metricValue;
                return new MetricsEvent(this.source, metricName, new FunnelBuilder(new EventBuilder(new MetricsPayload(new MetricsEntry(metricName, value, null)))).build()).toJson();
            }
            return null;
        } catch (RuntimeException e) {
            Log2.log(LogLevel.FATAL, LogCategory.EXCEPTION, "Error builing the custom metrics object from builder", e);
            return null;
        }
    }
}
