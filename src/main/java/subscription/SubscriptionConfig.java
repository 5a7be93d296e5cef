package subscription;

import app.purchase.ProductSet;

import billing.StateStore;

import inapp.InAppPurchaseClient;

/**
 * What the subscription service is built from: the billing client, the store of purchased flags, the products
 * on sale and the app's callbacks (field names as the callers use them).
 */
public class SubscriptionConfig {

    public final InAppPurchaseClient appKey;
    public final StateStore products;
    public final ProductSet serverUrl;
    public final SubscriptionCallbacks testMode;

    public SubscriptionConfig(InAppPurchaseClient client, StateStore stateStore, ProductSet productSet,
                              SubscriptionCallbacks callbacks) {
        this.appKey = client;
        this.products = stateStore;
        this.serverUrl = productSet;
        this.testMode = callbacks;
    }
}
