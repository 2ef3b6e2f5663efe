package com.tellevio

import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects [flow] and re-emits every chat gift result into [collector]. */
suspend fun mapChatGift(
    flow: Flow<*>,
    collector: FlowCollector<NetworkResult<GiveGiftResultBean?>>
) {
    // Suspends until flow completes; an element that is not a NetworkResult throws
    // ClassCastException.
    flow.collect(ChatGiftCollector<Any>(collector))
}
