package com.renmeza.Rhythm.ui.login.viewmodel

import com.model.SmsResult

/**
 * The state of the last verification-code send: nothing sent yet, sending, sent (with the
 * channel the code went out on) or failed.
 */
sealed class SendSmsResult {
    data object Initial : SendSmsResult()
    data object Loading : SendSmsResult()
    data class Success(val smsResult: SmsResult) : SendSmsResult()
    data class Error(val throwable: Throwable) : SendSmsResult()
}
