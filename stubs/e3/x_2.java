// Stand-in for Play Billing's shrunk purchase-history timeout body (e3.x_2): reports a timeout.
package e3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

public final class x_2 implements Runnable {
    private final PurchaseHistoryResponseListener listener;

    public x_2(com.android.billingclient.api.a_2 client, PurchaseHistoryResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchaseHistoryResponse(new com.android.billingclient.api.c_2(
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service."), null);
    }
}
