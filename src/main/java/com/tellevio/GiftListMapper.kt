/*
 * Exposes the raw string flow as a gift store flow; every collect runs the upstream again, mapping
 * each result through a new GiftListMapCollector.
 */
package com.tellevio

import com.torvalia.gift.bean.response.GiftStoreDataBean
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftListMapper(
    private val thisTransform: Flow<NetworkResult<String>>
) : Flow<NetworkResult<GiftStoreDataBean>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<GiftStoreDataBean>>) {
        thisTransform.collect(GiftListMapCollector(collector))
    }
}
