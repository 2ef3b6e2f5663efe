package com.tellevio

import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects [flow] and re-emits every live gift result, parsed from JSON, into [collector]. */
suspend fun mapLiveGift(
    flow: Flow<*>,
    collector: FlowCollector<NetworkResult<GiveGiftResultBean?>>
) {
    // Suspends until flow completes; upstream failures keep their original throwable.
    flow.collect(LiveGiftCollector<Any>(collector))
}
