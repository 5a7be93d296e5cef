package billing;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

import coroutine.dispatch.Continuation2;

import kotlin.jvm.internal.Intrinsics;

import listeners.ProductDetailsListener;

/**
 * Passes a product details response to a waiting continuation. A response that arrives after the
 * continuation completed is dropped.
 */
public final class ProductDetailsCallback implements ProductDetailsListener {

    public final Continuation2<ProductDetailsResult> continuation;

    public ProductDetailsCallback(Continuation2<? super ProductDetailsResult> continuation) {
        this.continuation = (Continuation2<ProductDetailsResult>) continuation;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, ArrayList productDetailsList) {
        Intrinsics.checkNotNullParameter(result, "result");
        ProductDetailsResult skuDetailsResult = new ProductDetailsResult(result, productDetailsList);
        Continuation2<ProductDetailsResult> continuation = this.continuation;
        // Checking completion first prevents a second resume when the listener fires more than
        // once.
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
