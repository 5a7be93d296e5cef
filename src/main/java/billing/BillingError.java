package billing;

/**
 * Why a billing request failed.
 */
public enum BillingError {
    FailedToConnect,
    FailedToQuery,
    FailedToPurchase
}
