/*
 * Collects with a SearchVideoListCollector, so currentTab stays fixed for this whole collection
 * and picks the target list.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<NetworkResult<T>>.collectSearchVideoList(
    currentTab: Int,
    viewModel: ThemeEventViewModel
) {
    this@collectSearchVideoList.collect(SearchVideoListCollector(currentTab, viewModel))
}
