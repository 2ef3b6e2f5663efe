/*
 * Wraps a flow of JSON-string results so that invoking it collects that flow, suspending until it
 * completes, and maps each item through LuckyHistoryCollector into history lists.
 */
package com.tellevio

import com.torvalia.gift.bean.response.LuckyHistoryBean
import com.torvalia.gift.network.NetworkResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LuckyHistoryTransform(
    private val thisTransform: Flow<NetworkResult<String?>>
) {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<out List<LuckyHistoryBean>>>) =
        thisTransform.collect(LuckyHistoryCollector<String>(collector))
}
