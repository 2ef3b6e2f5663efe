/*
 * Supplies CreationExtras for building a ViewModel. It uses the producer's result when the
 * producer exists and returns non-null; otherwise it falls back to the activity's default extras.
 */
package com.mivotec.chat.refactor.module.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LiveActivityViewModelsDefault3( extrasProducer: Function0<CreationExtras?>?,  activity: ComponentActivity) : Function0<CreationExtras>{

    private val extrasProducer: Function0<CreationExtras?>? = extrasProducer

    private val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras {
        return (extrasProducer?.invoke()?:activity.defaultViewModelCreationExtras)
    }

}
