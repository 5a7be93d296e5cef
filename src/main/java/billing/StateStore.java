/*
 * Stores purchase state for billing products and acts as the purchases package's storage by
 * mapping its consume call onto clearPurchase.
 */
package billing;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import purchases.InAppProduct;
import purchases.InAppPurchaseStorage;

/**
 * Remembers which products were bought.
 */
public interface StateStore extends InAppPurchaseStorage {
    void setPurchased(Purchasable purchasable);

    boolean isPurchased(Purchasable purchasable);

    void clearPurchase(Product product);

    @Override
    default void consume(InAppProduct product) {
        // This cast throws ClassCastException for a product that is not a Product.
        clearPurchase((Product) product);
    }
}
