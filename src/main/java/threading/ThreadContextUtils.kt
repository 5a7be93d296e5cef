/*
 * Applies and later undoes the thread-local values of every ThreadContextElement in a coroutine
 * context. A fold first counts the elements and yields one of three results. A count of 0 yields
 * the NO_THREAD_ELEMENTS marker. A single element is updated directly, and its own old value
 * serves as the state. Two or more elements have their old values collected into a
 * ThreadContextState. restoreThreadContext must receive the state that updateThreadContext
 * returned for the same context.
 */
package threading

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.jvm.internal.Lambda

internal object ThreadContextUtils {
    val NO_THREAD_ELEMENTS: ThreadContextMarker = ThreadContextMarker("NO_THREAD_ELEMENTS")

    @Suppress("UNCHECKED_CAST")
    val countElements: Function2<Any?, Element, Any?> = CountElements
    val findElement: Function2<Any?, Element, Any?> = FindElement
    val appendElement: Function2<Any?, Element, Any?> = AppendElement

    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // A non-null oldState skips the counting fold; otherwise, the fold yields 0, the lone
        // element or an Int of 2 or more.
        var computedState = oldState ?: context.fold(0, countElements)!!
        if (computedState == 0) {
            return NO_THREAD_ELEMENTS
        }
        if (computedState is Int) {
            // Each element is updated in fold order, and its previous value is recorded in the
            // state.
            return context.fold(ThreadContextState(context, computedState), appendElement)
        }
        // The lone-element case returns that element's old value as the state.
        return (computedState as ThreadContextElement<Any?>).updateThreadContext(context)
    }

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS) {
            return
        }
        if (oldState is ThreadContextState) {
            val elements = oldState.elements
            val values = oldState.values
            // Restoring runs in reverse order, so the element updated last is undone first.
            for (i in elements.indices.reversed()) {
                elements[i]!!.restoreThreadContext(context, values[i])
            }
        } else {
            // A state that is neither the marker nor a ThreadContextState belongs to the
            // single-element case, so the fold finds that element again.
            @Suppress("UNCHECKED_CAST")
            (context.fold(null, findElement) as ThreadContextElement<Any?>)
                .restoreThreadContext(context, oldState)
        }
    }

    object CountElements : Lambda<Any?>(2), (Any?, Element) -> Any? {
        private fun process(countOrElement: Any?, element: Element): Any? {
            if (element !is ThreadContextElement<*>) {
                return countOrElement
            }
            // Example: the first element sees 0 and returns itself; the second sees a non-Int,
            // treats it as 1 and returns 2; the third returns 3.
            val count = (countOrElement as? Int) ?: 1
            return if (count == 0) element else count + 1
        }

        override fun invoke(accumulator: Any?, element: Element): Any? {
            return process(accumulator, element)
        }
    }

    object FindElement : Lambda<Any?>(2), (Any?, Element) -> Any? {
        override fun invoke(accumulator: Any?, element: Element): Any? {
            // This keeps the first ThreadContextElement found and ignores all later ones.
            if (accumulator == null) {
                return if (element is ThreadContextElement<*>) element else null
            }
            return accumulator
        }
    }

    object AppendElement : Lambda<Any?>(2), (Any?, Element) -> Any? {
        override fun invoke(accumulator: Any?, element: Element): Any? {
            val state = accumulator as ThreadContextState
            if (element is ThreadContextElement<*>) {
                process(element, state)
            }
            return state
        }

        private fun process(
            element: ThreadContextElement<*>,
            state: ThreadContextState
        ) {
            @Suppress("UNCHECKED_CAST")
            val threadContextElement = element as ThreadContextElement<Any?>
            val oldValue: Any? = threadContextElement.updateThreadContext(state.context)

            // Slots fill in fold order, starting at state.index and advancing by one for each
            // element.
            val index: Int = state.index
            state.values[index] = oldValue
            state.index = index + 1

            state.elements[index] = threadContextElement
        }
    }
}
