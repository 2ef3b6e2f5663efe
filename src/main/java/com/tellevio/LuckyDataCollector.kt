/*
 * Adapts raw network results for a downstream LuckyBean collector, forwarding exactly one mapped
 * result for each success or failure it receives.
 */
package com.tellevio

import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.bean.response.LuckyBean
import com.torvalia.gift.network.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

// Parses the JSON string of a successful result into a LuckyBean and passes failures on.
internal class LuckyDataCollector<T>(
    private val collector: FlowCollector<NetworkResult<out LuckyBean>>
) : FlowCollector<NetworkResult<T?>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: NetworkResult<T?>) {
        when (value) {
            is NetworkResult.SuccessResult<T?> -> {
                // The payload must be a String or null; any other type makes this cast throw.
                val res = value.data as String?
                val data = if (res.isNullOrEmpty()) {
                    null
                } else {
                    JSONUtil.fromJSON(res, LuckyBean::class.java)
                }
                // Both an empty payload and a null parse result end up here, so downstream sees a
                // failure.
                if (data == null) {
                    collector.emit(NetworkResult.FailedResult(Exception("mapResult after data is null")))
                } else {
                    collector.emit(NetworkResult.SuccessResult(data))
                }
            }
            is NetworkResult.FailedResult<T?> -> {
                // The result is rewrapped to change its type; the throwable itself is passed on
                // unchanged.
                collector.emit(NetworkResult.FailedResult(value.throwable))
            }
        }
    }
}
