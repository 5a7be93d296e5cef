/*
 * Keeps a coroutine context as a left-leaning list, in which each node pairs a shorter context
 * with one element. get checks the newest element first and then recurses left. minusKey rebuilds
 * only the nodes above the removed key and reuses the rest. fold visits elements from oldest to
 * newest.
 */
package coroutines.context;

import coroutines.context.Context2.ContextElement;
import coroutines.context.Context2.ContextKey;

import kotlin.jvm.functions.Function2;

/**
 * A context of left plus one more element (kotlin.coroutines' internal CombinedContext); element
 * is the last one fold visits.
 */
public final class CombinedContext implements Context2 {
    public final Context2 left;
    public final ContextElement element;

    public CombinedContext(Context2 left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends ContextElement> E get(ContextKey<E> key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public Context2 plus(Context2 context) {
        return ContextOps.plus(this, context);
    }

    @Override
    public Context2 minusKey(ContextKey<?> key) {
        // Treats each key as present at most once, so dropping this element leaves just the left
        // part.
        if (element.get(key) != null) {
            return left;
        }
        Context2 newLeft = left.minusKey(key);
        // An unchanged left means the key was absent, and returning this lets callers detect that
        // by reference.
        if (newLeft == left) {
            return this;
        }
        // A single remaining element needs no wrapper node.
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }
}
