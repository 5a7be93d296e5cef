// Stand-in for Play Billing's Purchase: read from its JSON (field c); a() lists the product ids,
// b() gives the token.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String originalJson, String signature) throws JSONException {
        a = originalJson;
        b = signature;
        c = new JSONObject(originalJson);
    }

    public List<String> a() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    public String b() {
        // Only purchaseToken is read here, while Play Billing's Purchase first looks for a token
        // field and falls back to purchaseToken.
        return c.optString("purchaseToken");
    }

    public List<String> getProducts() {
        return a();
    }

    public String getPurchaseToken() {
        return b();
    }

    public long getPurchaseTime() {
        return c.optLong("purchaseTime");
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", false);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }
}
