/*
 * Suspends until the flow completes, feeding each emitted result to a RecommendVideoListCollector
 * for viewModel.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<NetworkResult<T>>.collectRecommendVideoList(
    viewModel: ThemeEventViewModel
) {
    this@collectRecommendVideoList.collect(RecommendVideoListCollector(viewModel))
}
