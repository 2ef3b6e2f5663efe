/*
 * Lazily returns the activity's ViewModelStore, read on each call, wherever a store-producing
 * function is expected.
 */
package com.renmeza.Rhythm.ui.themeevent

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
