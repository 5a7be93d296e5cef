package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import listeners.PurchasesListener;

import java.util.List;

import coroutine.dispatch.Continuation2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes a purchases query response to a waiting continuation. Both the result and the purchase
 * list are checked before the result is built.
 */
public final class PurchasesCallback implements PurchasesListener {

    public final Continuation2<PurchasesResult> continuation;

    public PurchasesCallback(Continuation2<? super PurchasesResult> continuation) {
        this.continuation = (Continuation2<PurchasesResult>) continuation;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<? extends Purchase> purchasesList) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        PurchasesResult purchasesResult = new PurchasesResult(result, purchasesList);
        Continuation2<PurchasesResult> continuation = this.continuation;
        // Checking completion first prevents a second resume when the listener fires more than
        // once.
        if (continuation.isCompleted()) {
            return;
        }
        // Failures while resuming are ignored
        try {
            continuation.resumeWith(purchasesResult);
        } catch (Exception e) {
        }
    }
}
