package billing;

import java.util.List;

/**
 * Told about purchases and product details as the store reports them.
 */
public interface PurchaseStatusUpdater {
    void onProductPurchased(InAppProduct product);

    void onPurchaseError(PurchaseError error);

    void onPurchaseRevoked();

    void onPurchaseRestored();

    void onProductDetailsLoaded(List<ProductDetails> details);
}
