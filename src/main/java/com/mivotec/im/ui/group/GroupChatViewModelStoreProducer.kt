/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels kept there share the
 * activity's lifetime.
 */
package com.mivotec.im.ui.group

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GroupChatViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore = activity.viewModelStore
    }
