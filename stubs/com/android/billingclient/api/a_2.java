// Stand-in for Play Billing's BillingClientImpl under its shrunk name a_2. It answers unpaid: it
// connects at once (unless a test set StubBilling.setupResponseCode to refuse), returns the products
// asked for with plain prices (d_2), finds no purchases besides those a test put in StubBilling, and
// a purchase flow ends with USER_CANCELED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class a_2 extends e3.c_2 {
    /** The billing log the caller writes entries to; entries are dropped. */
    public final Log f = new Log();

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    private volatile boolean ready;

    public a_2(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    @Override
    public boolean c() {
        return ready;
    }

    @Override
    public void startConnection(e3.d_2 listener) {
        int code = StubBilling.setupResponseCode;
        ready = code == BillingClient.BillingResponseCode.OK;
        handler.post(() -> listener.a(new c_2(code, ready ? "" : "Billing service unavailable on device.")));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public void a(e3.a_2 params, AcknowledgePurchaseResponseListener listener) {
        c_2 result = !ready ? f_2.j
                : params.a == null || params.a.isEmpty() ? new c_2(5, "Purchase token must be set")
                : ok();
        handler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    @Override
    public c_2 d(Activity activity, b_2 params) {
        if (!ready) {
            handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(f_2.j, null));
            return f_2.j;
        }
        String productId = params.e.get(0).a.c;
        List<Purchase> purchases = StubBilling.purchasesOfProduct(productId);
        handler.post(() -> {
            if (purchases.isEmpty()) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        new c_2(BillingClient.BillingResponseCode.USER_CANCELED, "User canceled."), null);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(ok(), purchases);
            }
        });
        return ok();
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            handler.post(() -> listener.onProductDetailsResponse(f_2.j, new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new d_2(product.getProductId(), product.getProductType(), context.getPackageName()));
        }
        handler.post(() -> listener.onProductDetailsResponse(ok(), details));
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        if (!ready) {
            handler.post(() -> listener.onQueryPurchasesResponse(f_2.j, new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = StubBilling.purchasesOfType(productType);
        handler.post(() -> listener.onQueryPurchasesResponse(ok(), purchases));
    }

    /** The handler that callbacks are delivered on. */
    public Handler h() {
        return handler;
    }

    /** The result given when a background request could not be started. */
    public c_2 j() {
        return ready ? new c_2(BillingClient.BillingResponseCode.ERROR, "Request could not be started.") : f_2.j;
    }

    /**
     * Runs a request in the background; if it has not finished after the timeout, it is cancelled
     * and onTimeout runs on the given handler.
     */
    public Future<?> l(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler timeoutHandler) {
        Future<?> future = executor().submit(request);
        timeoutHandler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    /** Records a purchase history query from the purchases a test put in StubBilling. */
    public List<PurchaseHistoryRecord> purchaseHistory(String productType) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : StubBilling.purchasesOfType(productType)) {
            try {
                records.add(new PurchaseHistoryRecord(purchase.a, purchase.b));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return records;
    }

    private synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "StubBillingClient");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    private static c_2 ok() {
        return new c_2(BillingClient.BillingResponseCode.OK, "");
    }

    /** The billing log: a(entry) takes an entry and keeps nothing. */
    public static final class Log {
        public void a(Object entry) {
        }
    }
}
