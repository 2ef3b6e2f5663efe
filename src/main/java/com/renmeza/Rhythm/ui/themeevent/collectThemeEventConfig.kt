/*
 * Collects every result into a ThemeEventConfigCollector, which updates the configuration state on
 * viewModel.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<NetworkResult<T>>.collectThemeEventConfig(
    viewModel: ThemeEventViewModel
) {
    this@collectThemeEventConfig.collect(ThemeEventConfigCollector(viewModel))
}
