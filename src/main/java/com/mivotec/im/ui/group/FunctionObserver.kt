/*
 * Wraps a lambda as a LiveData Observer whose equals and hashCode come from that lambda, so two
 * wrappers around the same function compare as equal observers.
 */
package com.mivotec.im.ui.group

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function
        override fun equals(other: Any?) =
            other is Observer<*> &&
                    other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate

        override fun hashCode() = this.functionDelegate.hashCode()

        override fun onChanged(value: T) {
            function(value)
        }
}
