/*
 * Adapts an untyped flow of network results for gift code: success payloads are serialized to JSON
 * into chatResult, failures pass their throwable on, and null values emit nothing.
 */
package com.tellevio

import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.network.NetworkResult
import com.model.ReceiveData
import kotlinx.coroutines.flow.FlowCollector

class ChatGiftCollector<T>(
    private val collector: FlowCollector<NetworkResult<GiveGiftResultBean?>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as NetworkResult<Any?>?
        when (result) {
            null -> Unit
            is NetworkResult.SuccessResult -> {
                // A non-null payload of another type throws ClassCastException, while a null
                // payload still emits a success.
                val data = result.data as ReceiveData?
                val res = GiveGiftResultBean(chatResult = JSONUtil.toJson(data))
                collector.emit(NetworkResult.SuccessResult(res))

            }
            is NetworkResult.FailedResult -> {
                collector.emit(NetworkResult.FailedResult(result.throwable))
            }
        }
    }
}
