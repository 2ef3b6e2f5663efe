/*
 * Collects network results for a refreshed video detail and updates both the list and detail
 * screens. A SuccessResult's data is cast to ThemeEventVideoDetailBean; its video is emitted as
 * NotifyItemDataChanged, then the whole bean becomes the detail Success state.
 */
package com.renmeza.Rhythm.ui.themeevent

import androidx.lifecycle.viewModelScope
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.ThemeEventVideoDetailBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UpdateItemCollector(
    private val model: ThemeEventViewModel
) : FlowCollector<NetworkResult<*>> {
    override suspend fun emit(value: NetworkResult<*>) {
        // A FailedResult is ignored, so only a SuccessResult changes any state.
        when (value) {
            is NetworkResult.FailedResult ->
                Unit

            is NetworkResult.SuccessResult -> {
                // Only the cast can throw inside this block; a wrong type is logged and nothing is
                // emitted. The emissions run in a separately launched coroutine, so their
                // exceptions are not caught here.
                runCatching {
                    val model1 = value.data as ThemeEventVideoDetailBean
                    model.viewModelScope.launch {
                        with(model) {
                            _eventAction.emit(
                                ThemeEventPageAction.NotifyItemDataChanged(
                                    model1.video
                                )
                            )
                            _videoDetailUiState.emit(ThemeEventVideoDetailUiState.Success(model1))
                        }
                    }

                }.onFailure {
                    it.printStackTrace()
                    GiftProvider.bridge.writerLog("request Error: $it")
                }
            }
        }
    }

}
