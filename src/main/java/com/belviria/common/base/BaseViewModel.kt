/*
 * Gives view models a lazily created API service and a one-way stream of UI events, such as
 * navigation, loading, toasts and finish, which the screen collects from uiEvent. Each helper
 * wraps its event and hands it to sendEvent.
 */
package com.belviria.common.base

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belviria.common.base.event.UiEvent
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.troll.singleton.RetrofitSingleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 基础ViewModel
 *
 */

abstract class BaseViewModel : ViewModel() {
    val apiService: BaseApiService by lazy {
        // Built on first access from the client type current at that moment; later type changes do
        // not rebuild it.
        RetrofitSingleton.getInstance(RetrofitManager.getClientType())!!
            .create(BaseApiService::class.java)
    }
    private val _uiEvent = MutableSharedFlow<UiEvent>()

    val uiEvent: SharedFlow<UiEvent> = _uiEvent.asSharedFlow()

    inline fun <reified T : Activity> navigateTo(noinline block: (Intent.() -> Unit) = {}) {
        sendEvent(UiEvent.Navigate(T::class.java, block))
    }
    fun showLoading(text: String = "") {
        sendEvent(UiEvent.Show(text))
    }
    fun finish() {
        sendEvent(UiEvent.Finish)
    }
    fun hideLoading() {
        sendEvent(UiEvent.Hide)
    }

    fun sendEvent(event: UiEvent) {
        // emit suspends, hence the coroutine; with no replay or buffer, an event sent while
        // nothing collects is dropped.
        viewModelScope.launch {
            _uiEvent.emit(event)
        }
    }

    fun sendShowToast(text: String?) {
        sendEvent(UiEvent.ShowToast(text ?: ""))
    }
}
