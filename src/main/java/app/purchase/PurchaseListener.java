package app.purchase;

import app.purchase.model.PurchaseError;

/**
 * Told when the billing client fails.
 */
public interface PurchaseListener {
    void onError(PurchaseError error);
}
