/*
 * Context element that wraps continuations through interceptContinuation and later receives them
 * back through releaseInterceptedContinuation.
 */
package coroutines.context;

import coroutines.context.Context2.ContextElement;
import coroutines.context.Context2.ContextKey;

import kotlin.coroutines.Continuation;

public interface Interceptor extends ContextElement {
    int DEFAULT_PRIORITY = 0;

    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    /**
     * Singleton key that ContextOps.plus uses to find the interceptor and keep it last.
     */
    final class InterceptorKey implements ContextKey<Interceptor> {
        public static final InterceptorKey INSTANCE = new InterceptorKey();
    }
}
