/*
 * Turns raw response strings into a gift tab wrapper for a downstream collector, leaving parsing
 * to GiftTabWrapper.wrap and passing failures through with their throwable.
 */
package com.tellevio

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.GiftTabWrapper
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the raw response string to a [GiftTabWrapper].
 */
class GiftTabsMapCollector(private val collector: FlowCollector<NetworkResult<out GiftTabWrapper>>) :
    FlowCollector<NetworkResult<String>> {
    override suspend fun emit(it: NetworkResult<String>) {
        when (it) {
            is NetworkResult.SuccessResult -> {
                // The cast throws if the success payload is not a String.
                val dataStr = it.data as String
                // Logs before parsing, so the line is written even when wrap returns null.
                GiftProvider.bridge.writerLog(">>>>>>> 礼物Tab请求完成.In Repository")
                val result: GiftTabWrapper? = GiftTabWrapper.wrap(dataStr)
                // A null wrapper is reported downstream as a failure.
                if (result == null) {
                    collector.emit(NetworkResult.FailedResult(Exception("mapResult after data is null")))
                } else {
                    collector.emit(NetworkResult.SuccessResult(result))
                }
            }
            is NetworkResult.FailedResult -> {
                collector.emit(NetworkResult.FailedResult(it.throwable))
            }
        }
    }

}
