package app.normevik;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A metrics payload that writes itself as JSON.
 */
interface JsonPayload {
    JSONObject toJson() throws JSONException;
}
