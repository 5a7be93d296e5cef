package app.remoteconfig2;

import java.util.Map;

import z8.OnCompleteListener;
import z8.OnFailureListener;
import z8.OnSuccessListener;
import z8.OnTimeoutListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one fetch's timeout, defaults and listeners; every field is final, so it cannot change
 * after construction.
 */
public final class FetchRequest {
    public final long timeoutMillis;
    public final Map<String, Object> defaults;
    public final OnSuccessListener onSuccessListener;
    public final OnCompleteListener onCompleteListener;
    public final OnFailureListener onFailureListener;
    public final OnTimeoutListener onTimeoutListener;

    /**
     * CompletionTask casts onCompleteListener and onTimeoutListener to specific types, so other
     * implementations fail there.
     */
    public FetchRequest(long timeoutMillis, Map defaults, OnSuccessListener onSuccessListener, OnCompleteListener onCompleteListener,
            OnFailureListener onFailureListener, OnTimeoutListener onTimeoutListener, DefaultConstructorMarker defaultConstructorMarker) {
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
