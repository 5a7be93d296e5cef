/*
 * Single-element coroutine context identified by a fixed key. get and minusKey compare the
 * requested key with this element's own key. plus merges through ContextOps.plus, and fold applies
 * the operation to this element exactly once.
 */
package coroutines.context;

import coroutines.context.Context2.ContextElement;
import coroutines.context.Context2.ContextKey;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractElement implements ContextElement {
    public final ContextKey<?> key;

    @Override
    public <E extends ContextElement> E get(ContextKey<E> key) {
        return ElementOps.getElement(this, key);
    }

    @Override
    public final ContextKey<?> getKey() {
        return this.key;
    }

    @Override
    public final Context2 plus(Context2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextOps.plus(this, context);
    }

    public AbstractElement(ContextKey<?> key) {
        // The key must be non-null; a null key throws before the field is set.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public Context2 minusKey(ContextKey<?> key) {
        return ElementOps.minusKey(this, key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Example: folding with initial 0 and (acc, e) -> acc + 1 returns 1.
        return operation.invoke(initial, this);
    }
}
