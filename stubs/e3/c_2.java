// Stand-in for Play Billing's BillingClient under its shrunk name e3.c_2: a acknowledges a purchase,
// c() tells whether it is connected, d launches the purchase flow. Implemented by
// com.android.billingclient.api.a_2.
package e3;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.b_2;

public abstract class c_2 extends BillingClient {
    public abstract void a(a_2 params, AcknowledgePurchaseResponseListener listener);

    public abstract boolean c();

    public abstract com.android.billingclient.api.c_2 d(Activity activity, b_2 params);

    public abstract void startConnection(d_2 listener);

    public abstract void endConnection();

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    /** productType is "inapp" or "subs". */
    public abstract void queryPurchasesAsync(String productType, PurchasesResponseListener listener);
}
