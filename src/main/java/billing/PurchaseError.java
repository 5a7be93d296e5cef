package billing;

/**
 * Why a billing request failed.
 */
public enum PurchaseError {
    FailedToConnect,
    FailedToQuery,
    FailedToPurchase
}
