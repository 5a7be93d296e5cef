// Stand-in for Play Billing's shrunk purchase-history request body (e3.g0_2): run in the background
// by a_2.l, it reports the history of the given product type on the client's handler.
package e3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

public final class g0_2 implements Callable<Object> {
    private final com.android.billingclient.api.a_2 client;
    private final String productType;
    private final PurchaseHistoryResponseListener listener;

    public g0_2(com.android.billingclient.api.a_2 client, String productType, PurchaseHistoryResponseListener listener) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List<PurchaseHistoryRecord> records = client.purchaseHistory(productType);
        com.android.billingclient.api.c_2 result =
                new com.android.billingclient.api.c_2(BillingClient.BillingResponseCode.OK, "");
        client.h().post(() -> listener.onPurchaseHistoryResponse(result, records));
        return null;
    }
}
