/*
 * Supplies ViewModel creation extras: the producer's result when a producer exists and returns
 * non-null, otherwise the activity's default extras, so callers never get null.
 */
package com.renmeza.Rhythm.ui.mine.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PRhRealPersonActivityExtrasLambda(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) :
        () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer;
        return if (extrasProducer != null) {
            extrasProducer() ?: activity.defaultViewModelCreationExtras
        } else {
            activity.defaultViewModelCreationExtras
        }
    }
}
