/*
 * Collects the open-event list request flow into _listUiState: an empty list becomes Empty, a
 * non-empty one becomes Success with that list, and a failure becomes Error carrying its
 * throwable.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.SeasonListWarpperBean
import kotlinx.coroutines.flow.Flow

internal suspend fun ThemeEventViewModel.collectThemeOpenEventList(
    flow: Flow<NetworkResult<SeasonListWarpperBean>?>
) =
    flow.collect { result ->
        if (result is NetworkResult.SuccessResult) {
            // Exceptions while reading the result are only logged, so the previous list state
            // stays.
            try {
                val bean = result.data
                _listUiState.value =
                    if (bean.list.isEmpty()) ThemeOpenEventListUiState.Empty
                    else ThemeOpenEventListUiState.Success(bean.list)
            } catch (e: Throwable) {
                e.printStackTrace()
                GiftProvider.bridge.writerLog("request Error: $e")
            }
        }

        if (result is NetworkResult.FailedResult) {
            _listUiState.value = ThemeOpenEventListUiState.Error(result.throwable)
        }
    }
