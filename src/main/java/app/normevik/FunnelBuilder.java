package app.normevik;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes an EventBuilder's payload as the JSON data of a metrics event.
 */
public final class FunnelBuilder {
    public final EventBuilder event;

    public FunnelBuilder(EventBuilder event) {
        this.event = event;
    }

    /**
     * Throws IllegalArgumentException for a payload of an unknown kind, and IllegalStateException
     * if the JSON cannot be written.
     */
    public JSONObject build() {
        Object payload = this.event.payload;
        if (!(payload instanceof JsonPayload)) {
            throw new IllegalArgumentException("Unsupported metrics payload: " + payload);
        }
        try {
            return ((JsonPayload) payload).toJson();
        } catch (JSONException e) {
            throw new IllegalStateException("Failed to write metrics payload", e);
        }
    }
}
