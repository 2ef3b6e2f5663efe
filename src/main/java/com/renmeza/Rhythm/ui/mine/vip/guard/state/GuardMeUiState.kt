package com.renmeza.Rhythm.ui.mine.vip.guard.state

import com.model.UserInfo

/**
 * The "guarding me" list: not loaded yet, loading its first page, a page of guardians with the
 * total count, no guardians at all, or a failure.
 */
sealed class GuardMeUiState {
    data object Initial : GuardMeUiState()
    data object Loading : GuardMeUiState()
    data class Success(val count: String, val guardMeList: List<UserInfo>) : GuardMeUiState()
    data object Empty : GuardMeUiState()
    data class Error(val exception: Throwable) : GuardMeUiState()
}
