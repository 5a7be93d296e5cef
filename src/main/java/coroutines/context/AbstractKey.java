/*
 * Key that refers to a base key and carries a safe-cast function for narrowing context elements.
 * The stored base key is always a root key.
 */
package coroutines.context;

import coroutines.context.Context2.ContextElement;
import coroutines.context.Context2.ContextKey;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractKey<B extends ContextElement, E extends B> implements ContextKey<E> {
    public final ContextKey<?> baseKey;
    public final Function1<ContextElement, E> safeCast;

    public AbstractKey(ContextKey<B> baseKey, Function1<? super ContextElement, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (Function1<ContextElement, E>) (Function1) safeCast;
        // Example: K1 built on a plain key K0 stores K0, and K2 built on K1 also stores K0, not
        // K1.
        this.baseKey = baseKey instanceof AbstractKey ? ((AbstractKey<?, ?>) baseKey).baseKey : baseKey;
    }
}
