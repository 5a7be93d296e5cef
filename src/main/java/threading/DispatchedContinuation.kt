package threading

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation wrapped for dispatch (kotlinx.coroutines' internal DispatchedContinuation):
 * countOrElement is the thread-context state hint that ThreadContextUtils.updateThreadContext
 * takes.
 */
internal class DispatchedContinuation<in T>(
    val continuation: Continuation<T>,
    val countOrElement: Any? = null,
) : Continuation<T> {
    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        continuation.resumeWith(result)
    }
}
