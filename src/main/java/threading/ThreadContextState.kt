package threading

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Marker for "no thread-context elements" (kotlinx.coroutines' internal Symbol).
 */
internal class ThreadContextMarker(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

/**
 * Old values of several ThreadContextElements of one context, kept in update order for restore.
 */
internal class ThreadContextState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any?>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var index = 0
}
