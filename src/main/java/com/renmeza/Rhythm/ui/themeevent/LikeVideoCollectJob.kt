/*
 * Collects a like-request result flow into a LikeVideoCollector, carrying the liked
 * ThemeVideoListBean so its id reaches the view model on success.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.network.NetworkResult
import com.model.ThemeVideoListBean
import kotlinx.coroutines.flow.Flow

class LikeVideoCollectJob(
    private val flow: Flow<NetworkResult<*>>,
    private val viewModel: ThemeEventViewModel,
    private val themeVideoListBean: ThemeVideoListBean,
) {

    suspend fun collect() {
        flow.collect(LikeVideoCollector(viewModel, themeVideoListBean))
    }
}
