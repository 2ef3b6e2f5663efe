/*
 * Collects the given flow of network results into an AuthConfigCollector bound to the view model,
 * suspending until the flow completes.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow

class AuthConfigCollectJob(
    private val flow: Flow<NetworkResult<*>>,
    private val viewModel: ThemeEventViewModel
) {

    suspend fun collect() {
        flow.collect(AuthConfigCollector(viewModel))
    }
}
