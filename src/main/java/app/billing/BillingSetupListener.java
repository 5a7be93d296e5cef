/*
 * Bridges a billing-setup result callback into a suspended coroutine. a() reports a failure to the
 * owner's purchase listener and logs the code, then resumes the waiting continuation with true
 * only for an OK response. b() only logs a disconnect.
 */
package app.billing;

import inapp.InAppPurchaseClientListener;
import purchases.InAppPurchaseError;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

import e3.d_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class BillingSetupListener implements d_2 {

    public final GooglePlayInAppBilling owner;
    public final CancellableContinuation<Boolean> continuation;

    public BillingSetupListener(GooglePlayInAppBilling owner, CancellableContinuation<? super Boolean> continuation) {
        this.owner = owner;
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public final void a(BillingResult result) {

        Intrinsics.checkNotNullParameter(result, "result");
        // Any non-OK code counts as a failure. The listener is notified before the continuation
        // resumes, so it sees the error first.
        if (result.getResponseCode() != BillingResponseCode.OK) {

            InAppPurchaseClientListener listener = owner.inAppPurchaseClientListener;
            if (listener != null) {
                listener.onQueryFailed(InAppPurchaseError.FailedToConnect);
            } else {
                // The listener is a late-initialized property, so reaching here while it is unset
                // throws instead of quietly skipping the failure report.
                Intrinsics.throwUninitializedPropertyAccessException("inAppPurchaseClientListener");
                throw null;
            }

            GooglePlayInAppBilling.logMessage("onBillingSetupFinished() got unknown resultCode: "
                    + result.getResponseCode());
        }

        // The continuation may already be cancelled or resumed. Resuming only while it is active
        // avoids the exception that a second resume would throw.
        if (continuation.isActive()) {
            continuation.resumeWith(result.getResponseCode() == BillingResponseCode.OK);
        }
    }

    @Override
    public final void b() {

        // getClass() here only forces a null check on owner before logging.
        this.owner.getClass();
        GooglePlayInAppBilling.logDebug("Disconnected from service");
    }
}
