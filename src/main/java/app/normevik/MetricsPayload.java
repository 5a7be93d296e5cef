/*
 * Turns one MetricsEntry into a custom metric's JSON; FunnelBuilder.build reaches it through the
 * JsonPayload interface and wraps any JSONException.
 */
package app.normevik;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payload of a custom metric: one entry, written as {"name", "value"[, "ts"]}.
 */
public final class MetricsPayload implements JsonPayload {
    public final MetricsEntry entry;

    public MetricsPayload(MetricsEntry entry) {
        this.entry = entry;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", this.entry.name);
        // JSONObject.put with a null value would drop the key, so JSONObject.NULL keeps "value"
        // present as JSON null.
        json.put("value", this.entry.value == null ? JSONObject.NULL : this.entry.value);
        if (this.entry.timestamp != null) {
            json.put("ts", this.entry.timestamp.longValue());
        }
        return json;
    }
}
