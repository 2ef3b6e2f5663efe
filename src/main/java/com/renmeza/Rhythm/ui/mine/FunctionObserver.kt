/*
 * Wraps a plain function as a LiveData observer and passes each changed value straight to it.
 */
package com.renmeza.Rhythm.ui.mine

import androidx.lifecycle.Observer

private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
