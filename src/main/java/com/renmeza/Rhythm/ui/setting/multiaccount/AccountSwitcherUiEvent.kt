/*
 * Defines the one-off events the account switcher can emit, as a sealed hierarchy so that a when
 * over them must cover every case or add an else branch.
 */
package com.renmeza.Rhythm.ui.setting.multiaccount

sealed class AccountSwitcherUiEvent {
    data object FullListCantAdded : AccountSwitcherUiEvent() {
        override fun toString(): String {
            return "FullListCantAdded"
        }
    }

    data object Logout : AccountSwitcherUiEvent() {
        override fun toString(): String {
            return "Logout"
        }
    }

    data class SwitchAccountSuccess(val userId: String) : AccountSwitcherUiEvent()

    data class SwitchAccountFailed(val userId: String) : AccountSwitcherUiEvent()

    data class SwitchEditMode(val isEditMode: Boolean) : AccountSwitcherUiEvent()

    data class AccountThrowException(val errMsg: String) : AccountSwitcherUiEvent()

    /**
     * Carries raw JSON text rather than parsed fields, so the receiver decides how to read it.
     */
    data class AccountThrowDialogApiException(val jsonStr: String) : AccountSwitcherUiEvent()
}
