/*
 * Supplies the CreationExtras used for ViewModel creation, using the caller's producer when one is
 * given and otherwise the activity's default extras.
 */
package com.mivotec.chat.livewidget.view.pk

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LivePKViewExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
