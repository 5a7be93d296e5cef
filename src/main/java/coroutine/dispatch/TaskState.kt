package coroutine.dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A task that resumes a continuation with the state it took (kotlinx.coroutines' internal
 * DispatchedTask): a failed state holds its Throwable.
 */
internal abstract class TaskState<in T> {
    abstract fun takeState(): Any?

    open fun getExceptionalResult(state: Any?): Throwable? = state as? Throwable

    @Suppress("UNCHECKED_CAST")
    open fun <R> getSuccessfulResult(state: Any?): R = state as R
}

/**
 * A caller frame that restores the thread context itself when it completes (kotlinx.coroutines'
 * UndispatchedCoroutine); it keeps the context and old state saved for it.
 */
internal open class UndispatchedCompletion : CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? get() = null
    override fun getStackTraceElement(): StackTraceElement? = null

    private var savedContext: CoroutineContext? = null
    private var savedOldValue: Any? = null

    fun saveThreadContext(context: CoroutineContext, oldValue: Any?) {
        savedContext = context
        savedOldValue = oldValue
    }

    // True when nothing was saved for this frame, so the caller restores the context right away.
    fun shouldClearThreadContext(): Boolean {
        val cleared = savedContext == null
        savedContext = null
        savedOldValue = null
        return cleared
    }
}

/**
 * Walks the caller frames of continuation to the first UndispatchedCompletion and saves context
 * and oldValue in it; null when there is none.
 */
internal fun updateUndispatchedCompletion(
    continuation: Continuation<*>,
    context: CoroutineContext,
    oldValue: Any?,
): UndispatchedCompletion? {
    var frame = continuation as? CoroutineStackFrame
    while (frame != null) {
        if (frame is UndispatchedCompletion) {
            frame.saveThreadContext(context, oldValue)
            return frame
        }
        frame = frame.callerFrame
    }
    return null
}
