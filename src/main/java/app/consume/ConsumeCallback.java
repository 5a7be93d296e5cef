package app.consume;

import com.android.billingclient.api.BillingResult;

/**
 * Told when consuming a purchase finished, with the billing result and the purchase token.
 */
public interface ConsumeCallback {
    void onPurchaseConsumed(BillingResult billingResult, String purchaseToken);
}
