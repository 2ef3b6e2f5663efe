/*
 * Wraps an untyped owner producer and casts its result to a view model store owner; a result that
 * is not an owner throws.
 */
package com.renmeza.Rhythm.ui.mine

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
