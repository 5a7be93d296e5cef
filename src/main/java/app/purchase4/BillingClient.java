/*
 * Abstracts a billing backend: connecting, launching a purchase for a product, querying owned
 * purchases into a listener, and reading product details and readiness.
 */
package app.purchase4;

import android.app.Activity;

import billing.InAppProduct;
import billing.ProductDetails;

import java.util.List;

public interface BillingClient {
    void connect();

    void launchPurchaseFlow(Activity activity, InAppProduct product);

    void queryPurchases(List list, PurchaseStatusListener purchaseListener);

    ProductDetails getProductDetails(InAppProduct product);

    boolean isReady();

    boolean isSupported();
}
