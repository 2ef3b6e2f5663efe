/*
 * Supplies CreationExtras when invoked: the given producer's result if it exists and is non-null,
 * otherwise the activity's default extras.
 */
package com.mivotec.im.ui.group

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class GroupChatCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras =
            extrasProducer?.invoke()?: activity.defaultViewModelCreationExtras
    }
