/*
 * Wraps a Kotlin lambda as a LiveData Observer, so that equality and hashing follow the wrapped
 * function rather than the wrapper instance.
 */
package com.mivotec.chat.refactor.module.live

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * liveData适配器
 * */
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
