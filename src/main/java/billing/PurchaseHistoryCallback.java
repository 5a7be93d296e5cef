package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import listeners.PurchaseHistoryListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import coroutine.dispatch.Continuation2;

/**
 * Passes a purchase history response to a waiting continuation. A response that arrives after the
 * continuation completed is dropped, and the record list may be null.
 */
public final class PurchaseHistoryCallback implements PurchaseHistoryListener {

    public final Continuation2<PurchaseHistoryResult> continuation;

    public PurchaseHistoryCallback(Continuation2<? super PurchaseHistoryResult> continuation) {
        this.continuation = (Continuation2<PurchaseHistoryResult>) continuation;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult result, List<? extends PurchaseHistoryRecord> purchaseHistoryRecordList) {
        Intrinsics.checkNotNullParameter(result, "result");
        PurchaseHistoryResult purchaseHistoryResult = new PurchaseHistoryResult(result, purchaseHistoryRecordList);
        Continuation2<PurchaseHistoryResult> continuation = this.continuation;
        // Checking completion first prevents a second resume when the listener fires more than
        // once.
        if (continuation.isCompleted()) {
            return;
        }
        // Failures while resuming are ignored
        try {
            continuation.resumeWith(purchaseHistoryResult);
        } catch (Exception e) {
        }
    }
}
