/*
 * Returns the held activity's default ViewModelProvider.Factory, read fresh on every invocation
 * rather than cached.
 */
package com.mivotec.chat.refactor.module.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LiveActivityViewModelsDefault1( activity: ComponentActivity) : Function0<ViewModelProvider.Factory>{

    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
