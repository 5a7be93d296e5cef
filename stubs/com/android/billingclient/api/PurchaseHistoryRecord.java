// Stand-in for Play Billing's PurchaseHistoryRecord: read from its JSON (field c).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    public final String a;
    public final String b;
    public final JSONObject c;

    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        a = originalJson;
        b = signature;
        c = new JSONObject(originalJson);
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord. Json: " + a;
    }
}
