/*
 * Wraps a flow of JSON-string results so that invoking it collects that flow until it completes,
 * routing each item through LuckyMaxCollector into pool lists.
 */
package com.tellevio

import com.torvalia.gift.bean.response.LuckyPoolBean
import com.torvalia.gift.network.NetworkResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LuckyMaxTransform(
    private val thisTransform: Flow<NetworkResult<String?>>
) {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<out List<LuckyPoolBean>>>) =
        thisTransform.collect(LuckyMaxCollector<String>(collector))
}
