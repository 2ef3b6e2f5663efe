/*
 * Collecting through collectInto sends every source value through InterestTagMapCollector into the
 * typed collector, and the call suspends until the source flow completes.
 */
package com.belviria.common.provider

import com.torvalia.gift.network.NetworkResult
import com.model.InterestTagBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InterestTagMapTransform(
    private val source: Flow<Any?>,
) {
    suspend fun collectInto(collector: FlowCollector<NetworkResult<InterestTagBean>>) {
        source.collect(
            InterestTagMapCollector(collector),
        )
    }
}
