package billing;

import java.util.List;

/**
 * Told about the results of a purchase or restore.
 */
public interface PurchaseObserver {
    void onProductsLoaded(List<ProductInfo> list);

    void onPurchased(Purchasable product);

    void onPurchaseError(PurchaseError error);

    void onRestoreComplete();

    void onRestoreFailed();
}
