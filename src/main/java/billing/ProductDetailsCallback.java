/*
 * Bridges the billing library's product details callback to a suspended coroutine by packing the
 * response into a ProductDetailsResult and resuming the waiting continuation.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.ProductDetailsResponseListener;

public final class ProductDetailsCallback implements ProductDetailsResponseListener {

    public final CancellableContinuation<ProductDetailsResult> continuation;

    public ProductDetailsCallback(CancellableContinuation<? super ProductDetailsResult> continuation) {
        this.continuation = (CancellableContinuation<ProductDetailsResult>) continuation;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList) {
        // Only the billing result is rejected when null; a null product list is passed through
        // into the result.
        Intrinsics.checkNotNullParameter(result, "result");
        ProductDetailsResult skuDetailsResult = new ProductDetailsResult(result, productDetailsList);
        CancellableContinuation<ProductDetailsResult> continuation = this.continuation;
        // If the continuation has already completed, for example through cancellation, it keeps
        // its state and this response is dropped.
        if (continuation.isCompleted()) {
            return;
        }
        // Failures while resuming are ignored
        try {
            continuation.resumeWith(skuDetailsResult);
        } catch (Exception e) {
        }
    }
}
