/*
 * Hands out the activity's default ViewModel factory, reading the property afresh each time the
 * function is invoked.
 */
package com.mivotec.im.ui.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ChatActivityDefaultFactoryProvider(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
