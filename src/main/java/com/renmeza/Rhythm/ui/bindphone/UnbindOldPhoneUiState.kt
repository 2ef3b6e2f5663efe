/*
 * Lists the states of the old-phone unbind screen: idle, loading, code sent, auth and phone
 * checks, countdown ticks and finish, and errors, each carrying only the data its step needs.
 */
package com.renmeza.Rhythm.ui.bindphone

import com.model.UserInfo

sealed class UnbindOldPhoneUiState {
    data object Initial : UnbindOldPhoneUiState()
    data object Loading : UnbindOldPhoneUiState()
    data class SmsSent(val userInfo: UserInfo) : UnbindOldPhoneUiState()
    data class RealAuthPassed(val payload: Boolean) : UnbindOldPhoneUiState()
    data class PhoneVerified(val payload: String) : UnbindOldPhoneUiState()
    data class TimerTick(val remainingSeconds: Int) : UnbindOldPhoneUiState()
    data object TimerFinished : UnbindOldPhoneUiState()
    data class Error(val message: String) : UnbindOldPhoneUiState()
}
