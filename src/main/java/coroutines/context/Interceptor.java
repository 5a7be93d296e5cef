package coroutines.context;

import coroutines.context.Context2.ContextElement;
import coroutines.context.Context2.ContextKey;

import threading.Continuation;

public interface Interceptor extends ContextElement {
    int DEFAULT_PRIORITY = 0;

    Continuation interceptContinuation(Continuation2 continuation);

    void releaseInterceptedContinuation(Continuation2<?> continuation);

    /**
     * Singleton key that ContextOps.plus uses to keep the interceptor last.
     */
    final class InterceptorKey implements ContextKey<Interceptor> {
        public static final InterceptorKey INSTANCE = new InterceptorKey();
    }
}
