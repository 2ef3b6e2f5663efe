/*
 * Hands out the activity's default ViewModel factory each time it is invoked.
 */
package com.renmeza.Rhythm.ui.mine.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PRhRealPersonActivityFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
