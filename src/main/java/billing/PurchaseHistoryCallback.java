/*
 * Adapts the billing library's purchase history listener to a coroutine continuation by wrapping
 * the response in a PurchaseHistoryResult and resuming the waiter.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class PurchaseHistoryCallback implements PurchaseHistoryResponseListener {

    public final CancellableContinuation<PurchaseHistoryResult> continuation;

    public PurchaseHistoryCallback(CancellableContinuation<? super PurchaseHistoryResult> continuation) {
        this.continuation = (CancellableContinuation<PurchaseHistoryResult>) continuation;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        // Only the billing result must be non-null; a null record list is carried into the result.
        Intrinsics.checkNotNullParameter(result, "result");
        PurchaseHistoryResult purchaseHistoryResult = new PurchaseHistoryResult(result, purchaseHistoryRecordList);
        CancellableContinuation<PurchaseHistoryResult> continuation = this.continuation;
        // Responses that arrive after the continuation has completed, such as after cancellation,
        // are discarded without resuming.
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
