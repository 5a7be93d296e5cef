/*
 * Adapts a Play services success callback and two User Messaging Platform failure callbacks to one
 * Kotlin function. Every path passes its argument straight to the same onResult, so that function
 * must accept both a success value and a FormError. FirebaseRemoteConfigClient registers it only
 * as a success listener.
 */
package config.remote;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentListenerAdapter implements OnSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final Function1 onResult;

    public ConsentListenerAdapter(Function1 onResult) {
        this.onResult = onResult;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        Function1 function1 = this.onResult;
        // Both failure paths throw NullPointerException on a null error before the function is
        // called.
        Intrinsics.checkNotNullParameter(function1, "$onFailure");
        Intrinsics.checkNotNull(formError);
        function1.invoke(formError);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Function1 function1 = this.onResult;
        Intrinsics.checkNotNullParameter(function1, "$onFailure");
        Intrinsics.checkNotNull(formError);
        function1.invoke(formError);
    }

    /**
     * The success value is passed unchecked and may be null; the function's return value is
     * discarded.
     */
    @Override
    public final void onSuccess(Object obj) {
        Function1 function1 = this.onResult;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
