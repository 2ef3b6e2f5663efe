/*
 * Models the account switcher screen's state as one of five sealed cases: Initial, Loading, the
 * account list, logout required, or an error message.
 */
package com.renmeza.Rhythm.ui.setting.multiaccount

sealed class AccountSwitcherUiState {
    data object Initial : AccountSwitcherUiState() {
        override fun toString(): String = "Initial"
    }

    /**
     * Holds the account list to render; an empty list is still this content state, not Initial.
     */
    data class UpdateContent(val accounts: List<MultiAccountModel>) : AccountSwitcherUiState()

    data object Loading : AccountSwitcherUiState() {
        override fun toString(): String = "Loading"
    }

    data object LogoutRequired : AccountSwitcherUiState() {
        override fun toString(): String = "LogoutRequired"
    }

    data class Error(val message: String) : AccountSwitcherUiState()
}
