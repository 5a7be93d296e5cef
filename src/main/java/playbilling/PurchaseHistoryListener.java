/*
 * Adapts Play Billing's purchase history callback to a suspended coroutine: the result and records
 * are wrapped in one PurchaseHistoryResult, which resumes the continuation given at construction.
 */
package playbilling;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

import billing.PurchaseHistoryResult;
import kotlinx.coroutines.CancellableContinuation;

/** Hands a purchase history response to the coroutine waiting for it; later responses are dropped. */
public final class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
    private final CancellableContinuation<? super PurchaseHistoryResult> continuation;

    public PurchaseHistoryListener(CancellableContinuation<? super PurchaseHistoryResult> continuation) {
        this.continuation = continuation;
    }

    public void a(BillingResult result, List<PurchaseHistoryRecord> records) {
        // Resuming only while active skips a continuation that is already resumed or cancelled,
        // where a second resume would throw.
        if (continuation.isActive()) {
            continuation.resumeWith(new PurchaseHistoryResult(result, records));
        }
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> records) {
        // Forwards to a, so both entry points share the active check.
        a(result, records);
    }
}
