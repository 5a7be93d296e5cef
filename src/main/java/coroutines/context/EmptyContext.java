/*
 * Empty coroutine context kept as one shared instance. Lookups find nothing, minusKey and fold
 * leave things unchanged, and plus returns its argument.
 */
package coroutines.context;

import coroutines.context.Context2.ContextElement;
import coroutines.context.Context2.ContextKey;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements Context2, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    /**
     * Deserialization returns the shared instance, which keeps the reference comparisons with
     * INSTANCE in ContextOps.plus valid.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // The operation is never called, so folding an empty context yields the initial value.
        return initial;
    }

    @Override
    public final <E extends ContextElement> E get(ContextKey<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final Context2 plus(Context2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with there being a single instance.
        return 0;
    }

    @Override
    public final Context2 minusKey(ContextKey<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
