/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, as a
 * no-argument function.
 */
package com.mivotec.im.ui.group

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GroupChatViewModelFactoryProducer(private val activity: ComponentActivity) :
        Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    }
