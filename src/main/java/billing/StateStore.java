package billing;

import com.zenrolio.foundation.applicationmanagement.market.Product;

/**
 * Remembers which products were bought.
 */
public interface StateStore {
    void setPurchased(Purchasable purchasable);

    boolean isPurchased(Purchasable purchasable);

    void clearPurchase(Product product);
}
