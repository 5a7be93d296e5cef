package lifecycleutils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the action once the lifecycle is started: at once if it already is, otherwise on the next
 * start.
 */
fun doOnStart(lifecycle: Lifecycle, action: () -> Unit) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        action()
        return
    }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            lifecycle.removeObserver(this)
            action()
        }
    })
}
