package app.remoteconfig2;

import java.util.Map;

import z8.OnCompleteListener;
import z8.OnFailureListener;
import z8.OnSuccessListener;
import z8.OnTimeoutListener;

import ze.DefaultConstructorMarker;
import ze.Intrinsics;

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
        Intrinsics.f(defaults, "defaults");
        Intrinsics.f(onSuccessListener, "onSuccessListener");
        Intrinsics.f(onCompleteListener, "onCompleteListener");
        Intrinsics.f(onFailureListener, "onFailureListener");
        Intrinsics.f(onTimeoutListener, "onTimeoutListener");
        this.timeoutMillis = timeoutMillis;
        this.defaults = defaults;
        this.onSuccessListener = onSuccessListener;
        this.onCompleteListener = onCompleteListener;
        this.onFailureListener = onFailureListener;
        this.onTimeoutListener = onTimeoutListener;
    }
}
