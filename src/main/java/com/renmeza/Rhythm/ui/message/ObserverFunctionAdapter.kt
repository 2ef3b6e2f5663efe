/*
 * Adapts a Kotlin lambda to an androidx Observer whose equals and hashCode follow the wrapped
 * lambda, so two adapters of one lambda compare equal.
 */
package com.renmeza.Rhythm.ui.message

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    public override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, not just
        // this class.
        return (other is Observer<*> && other is FunctionAdapter
                && this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate())
    }

    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun onChanged(value: T) {
        function(value)
    }
}
