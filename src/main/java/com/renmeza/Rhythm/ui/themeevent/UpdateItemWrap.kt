/*
 * Collects the given result flow with an UpdateItemCollector bound to the view model, suspending
 * until the flow completes.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow

class UpdateItemWrap(
    private val flow: Flow<NetworkResult<*>>,
    private val model: ThemeEventViewModel
) {

    suspend operator fun invoke() {
        flow.collect(UpdateItemCollector(model));
    }
}
