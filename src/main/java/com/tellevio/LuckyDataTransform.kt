/*
 * Wraps a flow of JSON-string results so that invoking it collects that flow, suspending until it
 * completes, and feeds each item through LuckyDataCollector.
 */
package com.tellevio

import com.torvalia.gift.bean.response.LuckyBean
import com.torvalia.gift.network.NetworkResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LuckyDataTransform(
    private val thisTransform: Flow<NetworkResult<String?>>
) {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<out LuckyBean>>) =
        thisTransform.collect(LuckyDataCollector<String>(collector))
}
