/*
 * Collects the given flow of network results into a FriendListCollector for the view model,
 * suspending until the flow completes.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow

class FriendListCollectJob(
    private val flow: Flow<NetworkResult<*>>,
    private val viewModel: ThemeEventViewModel
) {

    suspend fun collect() {
        flow.collect(FriendListCollector(viewModel))
    }
}
