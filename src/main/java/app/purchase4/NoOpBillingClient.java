/*
 * Billing client that does nothing: it is never supported or ready, has no product details, and
 * ignores connect, purchase and query calls, so the listener passed to queryPurchases is never
 * called.
 */
package app.purchase4;

import android.app.Activity;

import billing.InAppProduct;
import billing.ProductDetails;

import java.util.List;

public final class NoOpBillingClient implements BillingClient {
    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final ProductDetails getProductDetails(InAppProduct product) {
        return null;
    }

    @Override
    public final void connect() {
    }

    @Override
    public final void launchPurchaseFlow(Activity activity, InAppProduct product) {
    }

    @Override
    public final void queryPurchases(List list, PurchaseStatusListener purchaseListener) {
    }
}
