/*
 * Parameter block that adds nothing, so passing it to EventTracker.log sends an event with no
 * parameters. Its body only checks that the receiver is non-null.
 */
package logging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreScopeLambda extends Lambda implements Function1 {
    public static final IgnoreScopeLambda INSTANCE = new IgnoreScopeLambda(1);

    public IgnoreScopeLambda(int arity) {
        super(arity);
    }

    public final void configure(EventParams eventParams) {
        Intrinsics.checkNotNullParameter(eventParams, "$this$null");
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        configure((EventParams) obj);
        return Unit.INSTANCE;
    }
}
