/*
 * Runs the screen for changing a bound phone number. Each network action sets one shared UI state
 * to Loading, then replaces it with a result state or an Error. The Error carries the throwable's
 * message, or a fixed fallback text when there is none. A successful SMS send starts a 60-step
 * countdown whose ticks overwrite that same state. Whichever emission comes last is what the
 * screen sees. When the ViewModel is discarded, it asks timeTickUseCase to stop the countdown.
 */
package com.renmeza.Rhythm.ui.bindphone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ModifyBindPhoneViewModel(
    private val unbindPhoneUseCase: UnbindPhoneUseCase,
    private val timeTickUseCase: TimeTickUseCase
) : ViewModel() {

    /**
     * This one holder is shared by every action, so results from concurrent launches can overwrite
     * each other.
     */
    private val _uiState = MutableStateFlow<ModifyBindPhoneUiState>(ModifyBindPhoneUiState.Initial)
    val uiState: StateFlow<ModifyBindPhoneUiState> = _uiState.asStateFlow()

    fun fixBindPhone(oldPhoneSmsCode: String, phoneNo: String, extToken: String) {
        viewModelScope.launch {
            _uiState.value = ModifyBindPhoneUiState.Loading
            // Every emission is handled, and the state ends on PhoneFixed or Error for the last
            // one.
            unbindPhoneUseCase.fixBindPhone(oldPhoneSmsCode, phoneNo, extToken).collect {
                when (it) {
                    is NetworkResult.SuccessResult -> {
                        _uiState.value = ModifyBindPhoneUiState.PhoneFixed(it.data)
                    }

                    is NetworkResult.FailedResult -> {
                        _uiState.value =
                            ModifyBindPhoneUiState.Error(it.throwable.message ?: "Failed to bind phone")
                    }
                }
            }
        }
    }

    fun getCountryCode() {
        viewModelScope.launch {
            _uiState.value = ModifyBindPhoneUiState.Loading
            unbindPhoneUseCase.getCountryCode().collect {
                when (it) {
                    is NetworkResult.SuccessResult -> {
                        _uiState.value = ModifyBindPhoneUiState.CountryCodeLoaded(it.data)
                    }

                    is NetworkResult.FailedResult -> {
                        _uiState.value =
                            ModifyBindPhoneUiState.Error(it.throwable.message ?: "Failed to get country code")
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this call, the countdown is left to timeTickUseCase after the screen is gone.
        stopTimer()
    }

    fun sendSms(captcha: String, cKey: String, phoneNumber: String, countryCode: String) {
        viewModelScope.launch {
            _uiState.value = ModifyBindPhoneUiState.Loading
            unbindPhoneUseCase.sendSms(captcha, cKey, phoneNumber, countryCode).collect {
                when (it) {
                    is NetworkResult.SuccessResult -> {
                        _uiState.value = ModifyBindPhoneUiState.SmsSent(it.data)
                        // The countdown runs in its own coroutine, so TimerTick states replace
                        // SmsSent as soon as ticks arrive.
                        startTimer()
                    }

                    is NetworkResult.FailedResult -> {
                        _uiState.value =
                            ModifyBindPhoneUiState.Error(it.throwable.message ?: "Failed to send SMS")
                    }
                }
            }
        }
    }

    fun startTimer() {
        viewModelScope.launch {
            // Countdown length before another SMS may be requested
            val dur = 60
            timeTickUseCase.startTimer(dur).collect { tick ->
                _uiState.value = ModifyBindPhoneUiState.TimerTick(tick)
            }
            // This is reached only after the tick flow completes; if the scope is cancelled first,
            // this line never runs.
            _uiState.value = ModifyBindPhoneUiState.TimerFinished
        }
    }

    fun stopTimer() {
        timeTickUseCase.stopTimer()
    }
}
