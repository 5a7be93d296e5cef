/*
 * dispatchResume turns a task's stored state into a Result and resumes a continuation with it.
 * When undispatched, it unwraps the DispatchedContinuation and resumes the inner delegate directly
 * inside that delegate's thread context.
 */
package coroutine.dispatch

import kotlin.coroutines.Continuation
import threading.DispatchedContinuation
import threading.ThreadContextUtils.NO_THREAD_ELEMENTS
import threading.ThreadContextUtils.restoreThreadContext
import threading.ThreadContextUtils.updateThreadContext

internal fun Int.isDispatchMode() = this == 1 || this == 2

@Suppress("UNCHECKED_CAST")
internal fun <T> TaskState<in T>.dispatchResume(continuation: Continuation<in T>, undispatched: Boolean) {
    val state = takeState()

    // A stored exception wins; otherwise the success value is read from the state.
    val result: Result<T> = when (val e = getExceptionalResult(state)) {
        null -> Result.success(getSuccessfulResult(state))
        else -> Result.failure(e)
    }

    if (undispatched) {
        // Resumes the wrapped continuation directly, inside its own thread context
        val dc = continuation as DispatchedContinuation<T>
        val delegate = dc.continuation
        val context = delegate.context
        val oldValue = updateThreadContext(context, dc.countOrElement)
        val undispatchedCompletion = when {
            // Completion tracking is only needed when thread elements were actually installed.
            oldValue !== NO_THREAD_ELEMENTS -> updateUndispatchedCompletion(delegate, context, oldValue)
            else -> null
        }
        try {
            delegate.resumeWith(result)
        } finally {
            // Runs in finally so the context is restored even if resumeWith throws, unless the
            // completion says not to clear it.
            if (undispatchedCompletion == null || undispatchedCompletion.shouldClearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        continuation.resumeWith(result)
    }
}
