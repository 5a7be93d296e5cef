package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the action once the lifecycle is resumed: at once if it already is, otherwise on the next
 * resume.
 */
fun Lifecycle.doOnResume(action: () -> Unit) {
    if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        action()
        return
    }
    val lifecycle = this
    addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            lifecycle.removeObserver(this)
            action()
        }
    })
}
