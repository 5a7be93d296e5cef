// Stand-in for Play Billing's ProductDetails: b is the JSON, c the product id, d the product type
// ("inapp" or "subs"), a() the one-time offer of an in-app product, h the offers of a subscription.
// The stand-in client hands out d_2 instances (the shrunk name), built with plain prices.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ProductDetails {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final ArrayList<SubscriptionOfferDetails> h;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    ProductDetails(String productId, String productType, String packageName,
                   OneTimePurchaseOfferDetails oneTimeOffer, ArrayList<SubscriptionOfferDetails> offers) {
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId);
            json.put("type", productType);
            json.put("packageName", packageName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        b = json;
        c = productId;
        d = productType;
        h = offers;
        oneTimePurchaseOfferDetails = oneTimeOffer;
    }

    public OneTimePurchaseOfferDetails a() {
        return oneTimePurchaseOfferDetails;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public String getProductId() {
        return c;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + b + "'}";
    }

    /** a: formatted price, b: price in micros, c: currency code, d: offer token. */
    public static final class OneTimePurchaseOfferDetails {
        public final String a;
        public final long b;
        public final String c;
        public final String d;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceMicros, String currencyCode, String offerToken) {
            a = formattedPrice;
            b = priceMicros;
            c = currencyCode;
            d = offerToken;
        }
    }

    /** a: offer token, b: the offer's pricing phases. */
    public static final class SubscriptionOfferDetails {
        public final String a;
        public final PricingPhases b;

        SubscriptionOfferDetails(String offerToken, PricingPhases phases) {
            a = offerToken;
            b = phases;
        }
    }

    public static final class PricingPhases {
        public final List<PricingPhase> a;

        PricingPhases(List<PricingPhase> phases) {
            a = phases;
        }
    }

    /** One pricing phase; its fields are those of d_2.b_2, the shrunk name Kotlin callers use. */
    public static final class PricingPhase extends d_2.b_2 {
        PricingPhase(String formattedPrice, long priceMicros, String currencyCode, String billingPeriod,
                     int recurrenceMode) {
            super(formattedPrice, priceMicros, currencyCode, billingPeriod, recurrenceMode);
        }
    }
}
