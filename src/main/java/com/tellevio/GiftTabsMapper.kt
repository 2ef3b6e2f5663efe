/*
 * Exposes the raw string flow as a gift tab flow; each collect re-collects the upstream through a
 * new GiftTabsMapCollector around the caller's collector.
 */
package com.tellevio

import com.torvalia.gift.bean.GiftTabWrapper
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftTabsMapper(
    private val thisTransform: Flow<NetworkResult<String>>
) : Flow<NetworkResult<GiftTabWrapper>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<GiftTabWrapper>>) {
        thisTransform.collect(GiftTabsMapCollector(collector))
    }

}
