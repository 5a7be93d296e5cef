/*
 * Callbacks for a completed purchase, a purchase error, and a full refresh of known products
 * against purchased SKUs.
 */
package app.purchase4;

import billing.InAppProduct;
import billing.PurchaseError;

import java.util.List;

public interface PurchaseListener {
    void onProductPurchased(InAppProduct product);

    void onPurchaseError(PurchaseError error);

    void onPurchasesUpdated(List<? extends InAppProduct> products, List<String> purchasedSkus);
}
