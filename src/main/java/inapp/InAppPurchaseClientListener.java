package inapp;

import com.zenrolio.foundation.applicationmanagement.market.PurchaseInfo;

import java.util.List;

import purchases.InAppProduct;
import purchases.InAppPurchaseError;

/**
 * Told by an in-app purchase client about its setup, queries and purchases.
 */
public interface InAppPurchaseClientListener {
    /**
     * Setup is done: the products the store knows, and the ids of those the user owns.
     */
    void onSetupFinished(List<? extends InAppProduct> products, List<String> ownedProductIds);

    void onQueryFailed(InAppPurchaseError error);

    void onPurchased(PurchaseInfo purchase);

    void onPurchaseCanceled();

    void onPurchaseFailed(InAppPurchaseError error);
}
