/*
 * Supplies ViewModel creation extras on demand: the caller's producer result is used when the
 * producer exists and returns non-null.
 */
package com.mivotec.im.ui.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ChatActivityCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?,private val activity: ComponentActivity): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val tmpFunction = extrasProducer
        if (tmpFunction != null) {
            val extrasInvoked = tmpFunction.invoke()
            if (extrasInvoked != null) return extrasInvoked
        }
        // Fallback for both a missing producer and a producer that yields null.
        return activity.defaultViewModelCreationExtras
    }
}
