/*
 * Wraps a Kotlin function as a LiveData Observer and passes each value to it. Equality and hash
 * come from the wrapped function, so two wrappers around one function count as the same observer.
 */
package com.mivotec.chat.refactor.module.live

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveActivityObserver<T>( function: Function1<T, Unit>) : Observer<T>, FunctionAdapter{

    private val function: Function1<T, Unit> = function

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Anything that is not both an Observer and a FunctionAdapter is never equal.
        return if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }

}
