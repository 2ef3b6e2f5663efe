/*
 * Adapts raw network results for a downstream collector of LuckyHistoryBean lists, forwarding
 * exactly one mapped result for each success or failure it receives.
 */
package com.tellevio

import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.bean.response.LuckyHistoryBean
import com.torvalia.gift.network.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

// Parses the JSON string of a successful result into a list of LuckyHistoryBean and passes failures on.
internal class LuckyHistoryCollector<T>(
    private val collector: FlowCollector<NetworkResult<out List<LuckyHistoryBean>>>
) : FlowCollector<NetworkResult<T?>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: NetworkResult<T?>) {
        when (value) {
            is NetworkResult.SuccessResult<T?> -> {
                val res = value.data as String?
                val data: List<LuckyHistoryBean>? = if (res.isNullOrEmpty()) {
                    // A null or empty payload counts as a success with an empty list, unlike
                    // LuckyDataCollector, which reports it as a failure.
                    emptyList()
                } else {
                    JSONUtil.fromJson2List(res, LuckyHistoryBean::class.java)
                }
                // Only a null from fromJson2List reaches the failure branch.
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
