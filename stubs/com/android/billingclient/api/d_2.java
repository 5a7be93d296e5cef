// Stand-in for Play Billing's ProductDetails under its shrunk name d_2, with plain US-dollar prices:
// an in-app product has one one-time offer; a subscription has one offer with a recurring phase for
// each period (P1W, P1M, P3M, P6M, P1Y), led by a free-trial phase only where a test put one in StubBilling.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends ProductDetails {
    private static final String[] PERIODS = {"P1W", "P1M", "P3M", "P6M", "P1Y"};
    private static final long[] PERIOD_PRICES_MICROS = {990_000L, 2_990_000L, 7_990_000L, 14_990_000L, 24_990_000L};
    private static final long IN_APP_PRICE_MICROS = 4_990_000L;
    private static final int INFINITE_RECURRING = 1;
    private static final int FINITE_RECURRING = 2;

    d_2(String productId, String productType, String packageName) {
        super(productId, productType, packageName, oneTimeOffer(productId, productType), offers(productId, productType));
    }

    private static ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer(String productId, String productType) {
        if (!"inapp".equals(productType)) {
            return null;
        }
        return new ProductDetails.OneTimePurchaseOfferDetails(format(IN_APP_PRICE_MICROS), IN_APP_PRICE_MICROS, "USD",
                "offer-" + productId);
    }

    private static ArrayList<ProductDetails.SubscriptionOfferDetails> offers(String productId, String productType) {
        if (!"subs".equals(productType)) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
        String trial = StubBilling.freeTrials.get(productId);
        if (trial != null) {
            phases.add(new ProductDetails.PricingPhase("Free", 0L, "USD", trial, FINITE_RECURRING));
        }
        for (int i = 0; i < PERIODS.length; i++) {
            phases.add(new ProductDetails.PricingPhase(format(PERIOD_PRICES_MICROS[i]), PERIOD_PRICES_MICROS[i], "USD",
                    PERIODS[i], INFINITE_RECURRING));
        }
        ArrayList<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        offers.add(new ProductDetails.SubscriptionOfferDetails("offer-" + productId,
                new ProductDetails.PricingPhases(phases)));
        return offers;
    }

    private static String format(long micros) {
        return String.format(java.util.Locale.US, "$%.2f", micros / 1_000_000.0);
    }

    /** A pricing phase: a formatted price, b price in micros, c currency code, d billing period, e recurrence mode. */
    public static class b_2 {
        public final String a;
        public final long b;
        public final String c;
        public final String d;
        public final int e;

        b_2(String formattedPrice, long priceMicros, String currencyCode, String billingPeriod, int recurrenceMode) {
            a = formattedPrice;
            b = priceMicros;
            c = currencyCode;
            d = billingPeriod;
            e = recurrenceMode;
        }
    }
}
