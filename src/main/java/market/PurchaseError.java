package market;

/** Why a purchase flow failed. */
public enum PurchaseError {
    FailedToConnect,
    FailedToQuery,
    FailedToPurchase
}
