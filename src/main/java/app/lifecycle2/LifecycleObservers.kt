package app.lifecycle2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Observes this lifecycle with the given callbacks; the ones left out do nothing. Returns the
 * observer, so that it can be removed again.
 */
fun Lifecycle.addObserver(
    onCreate: (LifecycleOwner) -> Unit = {},
    onStart: (LifecycleOwner) -> Unit = {},
    onResume: (LifecycleOwner) -> Unit = {},
    onPause: (LifecycleOwner) -> Unit = {},
    onStop: (LifecycleOwner) -> Unit = {},
    onDestroy: (LifecycleOwner) -> Unit = {},
): DefaultLifecycleObserver {
    val observer = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) = onCreate(owner)
        override fun onStart(owner: LifecycleOwner) = onStart(owner)
        override fun onResume(owner: LifecycleOwner) = onResume(owner)
        override fun onPause(owner: LifecycleOwner) = onPause(owner)
        override fun onStop(owner: LifecycleOwner) = onStop(owner)
        override fun onDestroy(owner: LifecycleOwner) = onDestroy(owner)
    }
    addObserver(observer)
    return observer
}

/** Runs callback when this lifecycle is destroyed. */
fun Lifecycle.doOnDestroy(callback: (LifecycleOwner) -> Unit) {
    addObserver(onDestroy = callback)
}
