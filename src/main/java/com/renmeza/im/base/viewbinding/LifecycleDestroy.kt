/*
 * Wraps a callback in a lifecycle observer that runs it once the owner reaches DESTROYED, then
 * unregisters itself and drops its lifecycle reference.
 */
package com.renmeza.im.base.viewbinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDestroy(var lifecycle: Lifecycle?, val destroyed: () -> Unit) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            destroyed()
            // Removing the observer and nulling the field keeps the callback from running twice.
            lifecycle?.removeObserver(this)
            lifecycle = null
        }
    }
}

/**
 * Runs destroyed once the lifecycle reaches DESTROYED.
 */
fun onDestroy(lifecycle: Lifecycle, destroyed: () -> Unit) {
    lifecycle.addObserver(LifecycleDestroy(lifecycle, destroyed))
}
