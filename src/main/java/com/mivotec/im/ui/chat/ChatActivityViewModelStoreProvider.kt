/*
 * Supplies the activity's ViewModelStore on demand, reading the property afresh on every
 * invocation.
 */
package com.mivotec.im.ui.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ChatActivityViewModelStoreProvider(private val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
