/*
 * Models a friend list load as one of five states: not started, loading, a list result, a failure,
 * or empty.
 */
package com.renmeza.Rhythm.ui.contacts.uistate

import com.model.UserInfo

sealed class PRhFriendUiState {
    object Initial : PRhFriendUiState()
    object Loading : PRhFriendUiState()
    data class Success(val friendList: ArrayList<UserInfo>) : PRhFriendUiState()
    data class Error(val exception: Throwable) : PRhFriendUiState()
    object Empty : PRhFriendUiState()
}
