/*
 * Hands back the activity's default ViewModelProvider.Factory each time it is invoked, with no
 * caching or changes of its own.
 */
package com.mivotec.chat.livewidget.view.pk

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LivePKViewFactoryProducer(
    private val activity: ComponentActivity
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
