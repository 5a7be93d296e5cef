/*
 * Declares a LifecycleEventObserver whose single override, onStateChanged, receives each observed
 * lifecycle event along with its owner.
 */
package com.zenrolio.androidx.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

public class DoOnEventOnceObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        throw NullPointerException()
    }
}
