/*
 * Adapts raw network results for a downstream collector of LuckyPoolBean lists, forwarding exactly
 * one mapped result for each success or failure it receives.
 */
package com.tellevio

import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.bean.response.LuckyPoolBean
import com.torvalia.gift.network.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

// Parses the JSON string of a successful result into a list of LuckyPoolBean and passes failures on.
internal class LuckyMaxCollector<T>(
    private val collector: FlowCollector<NetworkResult<out List<LuckyPoolBean>>>
) : FlowCollector<NetworkResult<T?>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: NetworkResult<T?>) {
        when (value) {
            is NetworkResult.SuccessResult<T?> -> {
                // The payload must be a String or null; any other type makes this cast throw.
                val res = value.data as String?
                val data: List<LuckyPoolBean>? = if (res.isNullOrEmpty()) {
                    // An empty or null payload yields a successful empty list, not a failure.
                    emptyList()
                } else {
                    JSONUtil.fromJson2List(res, LuckyPoolBean::class.java)
                }
                // Reached only when fromJson2List returns null.
                if (data == null) {
                    collector.emit(NetworkResult.FailedResult(Exception("mapResult after data is null")))
                } else {
                    collector.emit(NetworkResult.SuccessResult(data))
                }
            }
            is NetworkResult.FailedResult<T?> -> {
                collector.emit(NetworkResult.FailedResult(value.throwable))
            }
        }
    }
}
