/*
 * Turns raw response strings into doodle lists for a downstream collector: successes are parsed
 * from the "list" field, and failures pass through with their original throwable.
 */
package com.tellevio

import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.bean.response.DoodleListBean
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Maps the raw response string to the doodle list found under "list".
 */
class DoodleListMapCollector(
    private val collector: FlowCollector<NetworkResult<out List<DoodleListBean>>>
) : FlowCollector<NetworkResult<String>> {
    override suspend fun emit(it: NetworkResult<String>) {
        when (it) {
            is NetworkResult.SuccessResult -> {
                // optString returns an empty string when "list" is missing, so such a response
                // succeeds with an empty list; data that is not a JSON object throws here.
                val listStr = JSONObject(it.data as String).optString("list")
                val result: List<DoodleListBean>? = if (!listStr.isNullOrEmpty()) {
                    JSONUtil.fromJson2List(listStr, DoodleListBean::class.java)
                } else {
                    listOf()
                }
                // Only a null from the list parser turns a successful response into a failure.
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
