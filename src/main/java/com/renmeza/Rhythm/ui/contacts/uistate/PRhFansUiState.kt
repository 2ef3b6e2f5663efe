/*
 * Load states for the fans list as a sealed class, where only Success and Error carry data and the
 * rest are shared instances.
 */
package com.renmeza.Rhythm.ui.contacts.uistate

import com.model.UserInfo
import java.util.ArrayList

sealed class PRhFansUiState {

    data class Error(val exception: Throwable) : PRhFansUiState()

    data class Success(val fansList: ArrayList<UserInfo>) : PRhFansUiState()

    object Loading : PRhFansUiState()

    object Empty : PRhFansUiState()

    object Initial : PRhFansUiState()

}
