/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the wrapped function, so
 * two adapters around the same lambda count as one observer.
 */
package com.mivotec.chat.refactor.module.live.liveView

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Unit): Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not only this class, as long as
        // its delegate equals this one.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
