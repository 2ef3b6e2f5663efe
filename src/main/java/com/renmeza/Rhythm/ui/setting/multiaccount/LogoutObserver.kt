/*
 * Bridges a lifecycle Observer callback into a suspended coroutine by resuming the given
 * continuation when a value arrives.
 */
package com.renmeza.Rhythm.ui.setting.multiaccount

import androidx.lifecycle.Observer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// 包装观察者以转换为协程
open class LogoutObserver(val continuation: Continuation<Unit>) : Observer<Unit> {
    /**
     * A continuation may be resumed only once, so a second change reaching this observer would
     * throw IllegalStateException.
     */
    override fun onChanged(value: Unit) {
        continuation.resume(value)
    }
}
