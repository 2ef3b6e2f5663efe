/*
 * Wraps a single-argument function as a LiveData Observer that passes each changed value to it;
 * equality and hash follow the wrapped function, so two wrappers around one function match.
 */
package com.mivotec.chat.livewidget.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
        // instances of this class.
        if(other is Observer<*> && other is FunctionAdapter) {
            if (functionDelegate == other.functionDelegate)
                return true
            else
                return false
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
