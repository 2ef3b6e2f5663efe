/*
 * Exposes the raw string flow as a doodle-list flow; each collect re-collects the upstream through
 * a fresh DoodleListMapCollector wrapping the caller's collector.
 */
package com.tellevio

import com.torvalia.gift.bean.response.DoodleListBean
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoodleListMapper(private val thisTransform: Flow<NetworkResult<String>>) :
    Flow<NetworkResult<List<DoodleListBean>>> {
    override suspend fun collect(collector: FlowCollector<NetworkResult<List<DoodleListBean>>>) {
        thisTransform.collect(DoodleListMapCollector(collector))
    }
}
