/*
 * Maps the configuration request onto _configUiState. A VideoActivityConfigInfo payload becomes
 * ThemeEventConfigUiState.Success, and a failed request becomes Error carrying its throwable.
 * Unlike the list collectors, a cast failure here also moves the state to Error.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.VideoActivityConfigInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ThemeEventConfigCollector<T>(
    private val viewModel: ThemeEventViewModel
) : FlowCollector<NetworkResult<T>> {
    override suspend fun emit(value: NetworkResult<T>) {
        //请求成功
        if (value is NetworkResult.SuccessResult) {
            // If data is not a VideoActivityConfigInfo, the error is logged and the config
            // state is set to Error.
            runCatching {
                val config = value.data as VideoActivityConfigInfo
                viewModel._configUiState.value = ThemeEventConfigUiState.Success(config)
            }.onFailure {
                // 网络请求成功，但是解析数据失败
                it.printStackTrace()
                GiftProvider.bridge.writerLog("request Error: ${it}")
                viewModel._configUiState.value = ThemeEventConfigUiState.Error(it)
            }
        }
        //请求失败
        if (value is NetworkResult.FailedResult) {
            val error = value.throwable
            // The throwable is passed through unchanged, so Error holds either a request exception
            // or a cast exception.
            viewModel._configUiState.value = ThemeEventConfigUiState.Error(error)
        }
    }
}
