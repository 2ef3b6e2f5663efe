/*
 * Returns the held activity's ViewModelStore on each call, so ViewModels created through it are
 * scoped to that activity.
 */
package com.mivotec.chat.refactor.module.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LiveActivityViewModelsDefault5( activity: ComponentActivity) : Function0<ViewModelStore>{

    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
