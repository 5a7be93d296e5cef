package app.normevik;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A metrics event: its source ("custom", "funnel"), its name and its JSON data.
 */
public final class MetricsEvent {
    public final String source;
    public final String name;
    public final JSONObject data;

    public MetricsEvent(String source, String name, JSONObject data) {
        this.source = source;
        this.name = name;
        this.data = data;
    }

    /**
     * Written as {"source", "name", "data"}; throws IllegalStateException if the JSON cannot be
     * written.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("source", this.source);
            json.put("name", this.name);
            json.put("data", this.data);
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException("Failed to write metrics event", e);
        }
    }
}
