// Stand-in only (no such class in Play Billing): the purchases the stand-in client knows of.
// Empty, so the app is unpaid; only test code adds purchases (or free trials) here, nothing else fills these.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubBilling {
    /** Purchases of "inapp" products, for tests to fill. */
    public static final List<Purchase> inAppPurchases = new CopyOnWriteArrayList<>();
    /** Purchases of "subs" products, for tests to fill. */
    public static final List<Purchase> subscriptionPurchases = new CopyOnWriteArrayList<>();
    /** Subscription product id to the billing period of its free trial (e.g. "P7D"), for tests to fill. */
    public static final Map<String, String> freeTrials = new ConcurrentHashMap<>();
    /** The response code the client's setup (startConnection) answers with; tests may make it refuse. */
    public static volatile int setupResponseCode = BillingClient.BillingResponseCode.OK;

    private StubBilling() {
    }

    static List<Purchase> purchasesOfType(String productType) {
        if ("inapp".equals(productType)) {
            return new ArrayList<>(inAppPurchases);
        }
        if ("subs".equals(productType)) {
            return new ArrayList<>(subscriptionPurchases);
        }
        return new ArrayList<>();
    }

    static List<Purchase> purchasesOfProduct(String productId) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : inAppPurchases) {
            if (purchase.a().contains(productId)) {
                found.add(purchase);
            }
        }
        for (Purchase purchase : subscriptionPurchases) {
            if (purchase.a().contains(productId)) {
                found.add(purchase);
            }
        }
        return found;
    }
}
