/*
 * Extensions that build an Activity binding delegate for a reified ViewBinding type and attach
 * one-shot destroy callbacks to a Lifecycle.
 */
package com.renmeza.im.base.viewbinding

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Activity.binding() =
    PRhActivityViewBindingDelegate(this, T::class.java)


fun Lifecycle.onDestroy(destroyed: () -> Unit) {
    this.addObserver(LifecycleDestroy(this, destroyed))
}
