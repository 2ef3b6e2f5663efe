/*
 * Returns the activity's ViewModelStore, so any ViewModels resolved through it share the
 * activity's scope.
 */
package com.mivotec.chat.livewidget.view.pk

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LivePKViewStoreProducer(
    private val activity: ComponentActivity
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
