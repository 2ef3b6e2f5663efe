package com.renmeza.Rhythm.ui.mine.vip.guard.state

import com.model.UserInfo

/**
 * The list of users I guard: not loaded yet, loading its first page, a page with the total
 * count, none at all, or a failure.
 */
sealed class MyGuardUiState {
    data object Initial : MyGuardUiState()
    data object Loading : MyGuardUiState()
    data class Success(val count: String, val myGuardList: List<UserInfo>) : MyGuardUiState()
    data object Empty : MyGuardUiState()
    data class Error(val exception: Throwable) : MyGuardUiState()
}
