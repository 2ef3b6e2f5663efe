/*
 * Broadcasts theme-event share actions, each paired with an identity string, through one
 * SharedFlow that observing pages collect. The id-based notifyItemDataChanged first fetches the
 * video detail and emits only on a successful result, while the other two methods emit at once.
 * Every emission is launched in viewModelScope.
 */
package com.renmeza.Rhythm.ui.themeevent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.tellevio.flowRequest
import com.model.ThemeEventVideoDetailBean
import com.model.ThemeVideoListBean

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ThemeEventShareViewModel : ViewModel() {
    /**
     * Not synchronized, so first access should come from one thread; the !! throws if no service
     * is returned.
     */
    private val api by lazy(LazyThreadSafetyMode.NONE) {
        RetrofitManager.getService(BaseApiService::class.java)!!
    }


    /**
     * With no replay or buffer, emit suspends until all current subscribers take the value, and a
     * value emitted with no subscriber is lost.
     */
    private val _shareEventAction = MutableSharedFlow<Pair<ThemeEventShareAction, String>>()
    val shareEventAction: SharedFlow<Pair<ThemeEventShareAction, String>> = _shareEventAction.asSharedFlow()

    fun notifyItemDataChanged(videoId: Int, identity: String) {
        // For example, videoId 42 gives the request map {"id": "42"}.
        val map = mutableMapOf(Pair("id", videoId.toString()))
        val requestFLow = flowRequest(api.getVideoViewBean(map))
        viewModelScope.launch {
            requestFLow.collect {
                // Any non-success result is ignored, so a failed fetch emits nothing.
                when (it) {
                    is NetworkResult.SuccessResult -> {
                        try {
                            // A wrong result type makes this cast throw, which the catch below
                            // logs rather than ending the collection.
                            val data = it.data as ThemeEventVideoDetailBean
                            // Emitting in its own coroutine keeps the collector from waiting on
                            // slow subscribers.
                            viewModelScope.launch {
                                _shareEventAction.emit(
                                    Pair(
                                        ThemeEventShareAction.NotifyItemDataChanged(data.video),
                                        identity
                                    )
                                )
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            GiftProvider.bridge.writerLog("request Error: ${e}")
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    fun notifyParentPageRefresh(identity: String) {
        viewModelScope.launch {
            _shareEventAction.emit(Pair(ThemeEventShareAction.NotifyDataChanged, identity))
        }
    }

    fun notifyItemDataChanged(themeVideoListBean: ThemeVideoListBean, identity: String) {
        viewModelScope.launch {
            _shareEventAction.emit(Pair(ThemeEventShareAction.NotifyItemDataChanged(themeVideoListBean), identity))
        }
    }


    sealed class ThemeEventShareAction {
        data class NotifyItemDataChanged(val themeVideoListBean: ThemeVideoListBean) :
            ThemeEventShareAction()

        /**
         * 外部页面数据变化
         */
        data object NotifyDataChanged : ThemeEventShareAction()
    }

}
