/*
 * Lazily returns the activity's default ViewModel factory, read on each call, wherever a
 * factory-producing function is expected.
 */
package com.renmeza.Rhythm.ui.themeevent

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
