/*
 * Coroutine continuation frame for queryPurchaseHistory. When resumed, it records the resumed
 * value, sets the sign bit of flags and calls queryPurchaseHistory again with itself, so the
 * suspended query continues from this frame.
 */
package app.billing;

import app.settings.SettingsStore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "GooglePlayInAppPurchaseClient.kt",
        l = 582,
        c = "com.zenrolio.foundation.inapppurchase.googleplay.GooglePlayInAppPurchaseClient",
        m = "queryInAppPurchaseHistoryRecords")
public final class QueryHistoryContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public GooglePlayInAppBilling owner;
    public SettingsStore request;
    /**
     * The owner that is re-entered on resume. The owner and request fields are separate mutable
     * slots that this class never reads.
     */
    public final GooglePlayInAppBilling owner2;

    public QueryHistoryContinuation(GooglePlayInAppBilling owner, Continuation<? super QueryHistoryContinuation> continuation) {
        super((Continuation) continuation);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Or-ing with Integer.MIN_VALUE sets only the top bit and leaves the low bits of flags as
        // they were.
        this.flags |= Integer.MIN_VALUE;
        return GooglePlayInAppBilling.queryPurchaseHistory(this.owner2, this);
    }
}
