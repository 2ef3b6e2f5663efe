/*
 * Adapts an untyped flow of network results for gift code: a success's JSON string payload is
 * parsed into GiveGiftResultBean, failures pass their throwable on, and null values emit nothing.
 */
package com.tellevio

import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

class LiveGiftCollector<T>(
    private val collector: FlowCollector<NetworkResult<GiveGiftResultBean?>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as NetworkResult<Any?>?
        when (result) {
            null -> Unit
            is NetworkResult.SuccessResult -> {
                val data = result.data as String?
                val res = if (!data.isNullOrEmpty()) JSONUtil.fromJSON(data, GiveGiftResultBean::class.java) else null
                if (res == null) {
                    collector.emit(NetworkResult.FailedResult(Exception("mapResult after data is null")))
                } else {
                    collector.emit(NetworkResult.SuccessResult(res))
                }
            }
            is NetworkResult.FailedResult -> {
                collector.emit(NetworkResult.FailedResult(result.throwable))
            }
        }
    }
}
