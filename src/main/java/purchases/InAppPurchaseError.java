package purchases;

/** Why talking to the billing service failed. */
public enum InAppPurchaseError {
    FailedToConnect,
    FailedToQuery,
    FailedToPurchase
}
