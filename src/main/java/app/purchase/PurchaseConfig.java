package app.purchase;

import billing.StateStore;
import inapp.InAppPurchaseClient;
import subscription.SubscriptionCallbacks;
import subscription.SubscriptionConfig;

/**
 * The app's purchase setup (see SubscriptionConfig): billing client, purchased-flag store, the
 * products on sale and the upgrade callbacks.
 */
public final class PurchaseConfig extends SubscriptionConfig {
    public PurchaseConfig(InAppPurchaseClient client, StateStore stateStore, ProductSet productSet, SubscriptionCallbacks callbacks) {
        super(client, stateStore, productSet, callbacks);
    }
}
