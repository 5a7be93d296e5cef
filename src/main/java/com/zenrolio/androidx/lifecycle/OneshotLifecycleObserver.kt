/*
 * Runs lifecycle lambdas once and then detaches. Each override checks its nullable lambda; when
 * one is set, it removes this observer from the constructor's lifecycle and then invokes the
 * lambda. A null lambda leaves the event ignored and the observer still registered. When several
 * lambdas are set, only the first matching event fires. For example, with onStart and onStop both
 * given, starting runs onStart, and onStop never runs.
 */
package com.zenrolio.androidx.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

public class OneshotLifecycleObserver(
    private val lifecycle: Lifecycle,
    private val onCreateCallback: ((owner: LifecycleOwner) -> Unit)?,
    private val onStartCallback: ((owner: LifecycleOwner) -> Unit)?,
    private val onResumeCallback: ((owner: LifecycleOwner) -> Unit)?,
    private val onPauseCallback: ((owner: LifecycleOwner) -> Unit)?,
    private val onStopCallback: ((owner: LifecycleOwner) -> Unit)?,
    private val onDestroyCallback: ((owner: LifecycleOwner) -> Unit)?
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        onCreateCallback?.let {
            // Because removal happens first, a lambda that throws has still unregistered the
            // observer.
            lifecycle.removeObserver(this)
            it(owner)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyCallback?.let {
            lifecycle.removeObserver(this)
            it(owner)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        onPauseCallback?.let {
            lifecycle.removeObserver(this)
            it(owner)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        onResumeCallback?.let {
            lifecycle.removeObserver(this)
            it(owner)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        onStartCallback?.let {
            lifecycle.removeObserver(this)
            it(owner)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        onStopCallback?.let {
            lifecycle.removeObserver(this)
            it(owner)
        }
    }
}
