/*
 * Supplies ViewModel creation extras lazily: the given producer's extras when a producer exists,
 * or else the activity's default creation extras.
 */
package com.renmeza.Rhythm.ui.themeevent

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras
    }
}
