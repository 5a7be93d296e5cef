/*
 * One-argument callback that null-checks the LifecycleOwner it receives and then starts the
 * billing owner's connection job through launchConnectionJob. The lifecycle owner is not otherwise
 * used.
 */
package app.billing;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LifecycleResumeLambda extends Lambda implements Function1 {

    public final GooglePlayInAppBilling owner;

    public LifecycleResumeLambda(GooglePlayInAppBilling owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {

        // A null argument throws here, before any connection work starts.
        Intrinsics.checkNotNullParameter((LifecycleOwner) p1, "it");
        GooglePlayInAppBilling.launchConnectionJob(this.owner);
        return Unit.INSTANCE;
    }
}
