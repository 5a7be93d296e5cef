/*
 * Turns the billing library's query purchases response into a PurchasesResult and resumes the
 * suspended coroutine waiting for it.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesCallback implements PurchasesResponseListener {

    public final CancellableContinuation<PurchasesResult> continuation;

    public PurchasesCallback(CancellableContinuation<? super PurchasesResult> continuation) {
        this.continuation = (CancellableContinuation<PurchasesResult>) continuation;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchasesList) {
        // Both the billing result and the purchase list must be non-null here, unlike in the
        // history and product details callbacks.
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        PurchasesResult purchasesResult = new PurchasesResult(result, purchasesList);
        CancellableContinuation<PurchasesResult> continuation = this.continuation;
        // A completed continuation, for instance a cancelled one, is left alone and the response
        // is dropped.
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
