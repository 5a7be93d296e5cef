package app.purchase.model;

/**
 * Why a billing operation failed.
 */
public enum PurchaseError {
    FailedToConnect
}
