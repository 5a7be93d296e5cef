package billing;

import java.util.List;

/**
 * Told about the billing connection, product listings and purchases.
 */
public interface BillingListener {
    void onConnected();

    void onDisconnected();

    void onProductsLoaded(List<? extends SkuInfo> list);

    void onPurchased(BillingProduct product);

    void onPurchaseError(BillingError error);
}
