/*
 * Suspends until the flow completes and hands every result to a NewestVideoListCollector bound to
 * viewModel.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<NetworkResult<T>>.collectNewestVideoList(
    viewModel: ThemeEventViewModel
) {
    this@collectNewestVideoList.collect(NewestVideoListCollector(viewModel))
}
