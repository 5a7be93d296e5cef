/*
 * Completion-style callback that takes a nullable Throwable, clears the owner's connectionJob
 * reference and returns Unit.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearConnectionLambda extends Lambda implements Function1 {

    public final GooglePlayInAppBilling owner;

    public ClearConnectionLambda(GooglePlayInAppBilling owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable t = (Throwable) p1;

        // The throwable is never inspected, so normal completion, failure and cancellation all
        // clear the job the same way.
        this.owner.connectionJob = null;
        return Unit.INSTANCE;
    }
}
