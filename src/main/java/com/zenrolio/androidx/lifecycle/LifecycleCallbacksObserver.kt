/*
 * Adapts six function values to DefaultLifecycleObserver. Each callback passes its owner unchanged
 * to the matching constructor lambda, and no state is kept between calls.
 */
package com.zenrolio.androidx.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * All six lambdas are non-null, so a caller must supply a no-op lambda for each event it does not
 * need. Once added, the observer fires on every matching transition until it is removed.
 */
public class LifecycleCallbacksObserver(
    private val onCreateCallback: (owner: LifecycleOwner) -> Unit,
    private val onStartCallback: (owner: LifecycleOwner) -> Unit,
    private val onResumeCallback: (owner: LifecycleOwner) -> Unit,
    private val onPauseCallback: (owner: LifecycleOwner) -> Unit,
    private val onStopCallback: (owner: LifecycleOwner) -> Unit,
    private val onDestroyCallback: (owner: LifecycleOwner) -> Unit
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) = onCreateCallback(owner)

    override fun onDestroy(owner: LifecycleOwner) = onDestroyCallback(owner)

    override fun onPause(owner: LifecycleOwner) = onPauseCallback(owner)

    override fun onResume(owner: LifecycleOwner) = onResumeCallback(owner)

    override fun onStart(owner: LifecycleOwner) = onStartCallback(owner)

    override fun onStop(owner: LifecycleOwner) = onStopCallback(owner)
}
