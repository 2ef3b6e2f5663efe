/*
 * Drives the unbind-old-phone screen through a single StateFlow of UnbindOldPhoneUiState that
 * every action overwrites. Each action launches in viewModelScope, collects a NetworkResult flow
 * from a use case, and maps success to a data-carrying state and failure to Error, using the
 * throwable message or a fixed fallback. A successful SMS send chains into the countdown, which
 * emits TimerTick values and then TimerFinished. Because all actions share one state field, the
 * last write wins, so a tick can replace an Error or PhoneVerified state.
 */
package com.renmeza.Rhythm.ui.bindphone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UnbindOldPhoneViewModel(
    private val unbindPhoneUseCase: UnbindPhoneUseCase,
    private val timeTickUseCase: TimeTickUseCase,
    private val realAuthUseCase: PRhRealAuthUseCase,
) : ViewModel() {

    /**
     * Starts at Initial; only this class writes it, and the UI reads the read-only uiState view.
     */
    private val _uiState = MutableStateFlow<UnbindOldPhoneUiState>(UnbindOldPhoneUiState.Initial)
    val uiState: StateFlow<UnbindOldPhoneUiState> = _uiState.asStateFlow()


    fun sendSmsForVerifyCode(captcha: String, cKey: String, phoneNumber: String) {
        viewModelScope.launch {
            // Loading is published before the request flow is collected, so it stays visible until
            // the first result arrives.
            _uiState.value = UnbindOldPhoneUiState.Loading
            unbindPhoneUseCase.sendSmsForVerifyCode(captcha, cKey, phoneNumber).collect { result ->
                when (result) {
                    is NetworkResult.SuccessResult -> {
                        _uiState.value = UnbindOldPhoneUiState.SmsSent(result.data)
                        // The countdown starts only after a successful send, so a failed send
                        // leaves no timer running.
                        startTimer()
                    }

                    is NetworkResult.FailedResult -> {
                        _uiState.value = UnbindOldPhoneUiState.Error(
                            result.throwable.message ?: "Failed to send SMS"
                        )
                    }
                }
            }
        }
    }

    // 开始计时
    fun startTimer() {
        viewModelScope.launch {
            // collect suspends until the countdown flow completes, so TimerFinished is written
            // only after the last tick.
            timeTickUseCase.startTimer(60).collect { remainingSeconds ->
                _uiState.value = UnbindOldPhoneUiState.TimerTick(remainingSeconds)
            }
            // 计时结束
            _uiState.value = UnbindOldPhoneUiState.TimerFinished
        }
    }

    // 停止计时
    fun stopTimer() {
        // This class keeps no Job for the timer coroutine, so ending the countdown depends on the
        // use case ending its flow.
        timeTickUseCase.stopTimer()
    }

    // 验证旧手机
    fun verifyOldPhone(smsCode: String) {
        viewModelScope.launch {
            _uiState.value = UnbindOldPhoneUiState.Loading
            unbindPhoneUseCase.verifyOldPhone(smsCode).collect { result ->
                when (result) {
                    is NetworkResult.SuccessResult -> {
                        _uiState.value = UnbindOldPhoneUiState.PhoneVerified(result.data)
                    }

                    is NetworkResult.FailedResult -> {
                        _uiState.value = UnbindOldPhoneUiState.Error(
                            result.throwable.message ?: "Failed to verify phone"
                        )
                    }
                }
            }
        }
    }

    // 检查实名认证
    fun checkRealAuth() {
        viewModelScope.launch {
            // Unlike the other two actions, this one writes no Loading state, so the previous
            // state stays until a result arrives.
            realAuthUseCase.checkRealAuth().collect { result ->
                when (result) {
                    is NetworkResult.SuccessResult -> {
                        _uiState.value = UnbindOldPhoneUiState.RealAuthPassed(result.data)
                    }

                    is NetworkResult.FailedResult -> {
                        _uiState.value = UnbindOldPhoneUiState.Error(
                            result.throwable.message ?: "Failed to check real auth"
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown when the ViewModel is discarded, alongside the framework's
        // cancellation of viewModelScope.
        stopTimer()
    }
}
