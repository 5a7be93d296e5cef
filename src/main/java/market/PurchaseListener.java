package market;

import java.util.List;

/** Told about the purchase flow: products loaded, bought, restored or reverted, and errors. */
public interface PurchaseListener {

    void onProductPurchased(PurchasedProduct product);

    void onError(PurchaseError error);

    void onPurchaseRestored();

    void onPurchaseReverted();

    void onProductsLoaded(List<ProductInfo> products);
}
