/*
 * Defines the coroutine context contract: lookup by key, merging with plus, removal with minusKey
 * and folding over elements. ContextOps holds the shared merge logic, and ElementOps holds the
 * key-equality rules for a single element. EmptyContext.INSTANCE acts as the empty value and is
 * compared by reference.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface Context2 {
    <E extends ContextElement> E get(ContextKey<E> key);

    Context2 plus(Context2 context);

    Context2 minusKey(ContextKey<?> key);

    <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation);

    final class ContextOps {
        public static Context2 plus(Context2 $this, Context2 context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // An empty right side returns this unchanged. Otherwise each element of context is
            // folded into an accumulator that starts as this, so right-hand elements replace
            // left-hand ones with equal keys.
            return context == EmptyContext.INSTANCE ? $this : (Context2) context.fold($this, new Function2<Context2, ContextElement, Context2>() {
                @Override
                public final Context2 invoke(Context2 acc, ContextElement element) {
                    Intrinsics.checkNotNullParameter(acc, "acc");
                    Intrinsics.checkNotNullParameter(element, "element");
                    // Removing the element's key first lets the new element replace any old one;
                    // if nothing remains, the element alone is the result.
                    Context2 minusKey = acc.minusKey(element.getKey());
                    EmptyContext emptyContext = EmptyContext.INSTANCE;
                    if (minusKey == emptyContext) {
                        return element;
                    }
                    // Keep the interceptor as the last element of the combined context
                    Interceptor.InterceptorKey interceptorKey = Interceptor.InterceptorKey.INSTANCE;
                    Interceptor interceptor = (Interceptor) minusKey.get(interceptorKey);
                    if (interceptor == null) {
                        return new CombinedContext(minusKey, element);
                    }
                    Context2 withoutInterceptor = minusKey.minusKey(interceptorKey);
                    if (withoutInterceptor == emptyContext) {
                        return new CombinedContext(element, interceptor);
                    }
                    return new CombinedContext(new CombinedContext(withoutInterceptor, element), interceptor);
                }
            });
        }
    }

    interface ContextElement extends Context2 {

        final class ElementOps {
            public static <E extends ContextElement> E getElement(ContextElement $this, ContextKey<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with null-safe equals, so any equal key object matches, not
                // only the same instance.
                if (!Intrinsics.areEqual($this.getKey(), key)) {
                    return null;
                }
                return (E) $this;
            }

            public static Context2 minusKey(ContextElement $this, ContextKey<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                return Intrinsics.areEqual($this.getKey(), key) ? EmptyContext.INSTANCE : $this;
            }
        }

        ContextKey<?> getKey();
    }

    interface ContextKey<E extends ContextElement> {
    }
}
