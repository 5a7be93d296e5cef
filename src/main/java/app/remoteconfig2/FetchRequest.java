/*
 * Immutable bundle of one fetch's settings: a timeout, a defaults map and four listeners that
 * CompletionTask later reads.
 */
package app.remoteconfig2;

import java.util.Map;

import callbacks.CompletionCallback;
import callbacks.FailureCallback;
import callbacks.SuccessCallback;
import callbacks.Callback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FetchRequest {
    public final long timeoutMillis;
    /**
     * Kept as the caller passed it, so later changes to that map show through here.
     */
    public final Map<String, Object> defaults;
    public final SuccessCallback onSuccessListener;
    public final CompletionCallback onCompleteListener;
    public final FailureCallback onFailureListener;
    public final Callback onTimeoutListener;

    /**
     * Every reference argument is checked before any field is set, so a null fails fast; the
     * trailing marker parameter is ignored, and timeoutMillis is stored without any range check.
     */
    public FetchRequest(long timeoutMillis, Map defaults, SuccessCallback onSuccessListener, CompletionCallback onCompleteListener,
            FailureCallback onFailureListener, Callback onTimeoutListener, DefaultConstructorMarker defaultConstructorMarker) {
        Intrinsics.checkNotNullParameter(defaults, "defaults");
        Intrinsics.checkNotNullParameter(onSuccessListener, "onSuccessListener");
        Intrinsics.checkNotNullParameter(onCompleteListener, "onCompleteListener");
        Intrinsics.checkNotNullParameter(onFailureListener, "onFailureListener");
        Intrinsics.checkNotNullParameter(onTimeoutListener, "onTimeoutListener");
        this.timeoutMillis = timeoutMillis;
        this.defaults = defaults;
        this.onSuccessListener = onSuccessListener;
        this.onCompleteListener = onCompleteListener;
        this.onFailureListener = onFailureListener;
        this.onTimeoutListener = onTimeoutListener;
    }
}
