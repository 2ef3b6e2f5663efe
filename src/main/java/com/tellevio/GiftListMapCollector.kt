/*
 * Turns raw response strings into a gift store bean for a downstream collector: the whole JSON
 * object is mapped on success, and failures pass through with their original throwable.
 */
package com.tellevio

import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.bean.response.GiftStoreDataBean
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Maps the raw response string to a [GiftStoreDataBean].
 */
class GiftListMapCollector(
    private val collector: FlowCollector<NetworkResult<out GiftStoreDataBean>>
) : FlowCollector<NetworkResult<String>> {
    override suspend fun emit(value: NetworkResult<String>) {
        when (value) {
            is NetworkResult.SuccessResult -> {
                // Parsing and re-serializing the object makes malformed or non-object data throw
                // here, before the bean mapper sees it.
                val content = JSONObject(value.data as String).toString()
                val result = if (!content.isNullOrEmpty()) {
                    JSONUtil.fromJSON(content, GiftStoreDataBean::class.java)
                } else {
                    null
                }
                // A null from the mapper becomes a failure instead of a success.
                if (result == null) {
                    collector.emit(NetworkResult.FailedResult(Exception("mapResult after data is null")))
                } else {
                    collector.emit(NetworkResult.SuccessResult(result))
                }
            }
            is NetworkResult.FailedResult -> {
                collector.emit(NetworkResult.FailedResult(value.throwable))
            }
        }
    }

}
