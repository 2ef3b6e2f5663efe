/*
 * Collects a detail request flow and maps each result onto _videoDetailUiState. A success
 * publishes Success with the fetched bean, after carrying over a non-empty translation from
 * oldItem. A failure publishes Error, and null results match neither check and change nothing.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.ThemeEventVideoDetailBean
import com.model.ThemeVideoListBean
import kotlinx.coroutines.flow.Flow

internal suspend fun ThemeEventViewModel.collectThemeEventDetail(
    flow: Flow<NetworkResult<ThemeEventVideoDetailBean>?>,
    oldItem: ThemeVideoListBean?
) = flow.collect { result ->
    if (result is NetworkResult.SuccessResult) {

        // Any exception from reading the data or copying the translation is only logged, and the
        // previous UI state stays.
        try {
            val bean = result.data
            // Keep the translation already shown for the old item
            if (oldItem != null
                && oldItem.translateStr.isNotEmpty()
            ) {
                bean.video.translateStr = oldItem.translateStr
            }
            _videoDetailUiState.value = ThemeEventVideoDetailUiState.Success(bean)
        } catch (e: Throwable) {
            e.printStackTrace()
            GiftProvider.bridge.writerLog("request Error: $e")
        }
    }

    if (result is NetworkResult.FailedResult) {
        _videoDetailUiState.value = ThemeEventVideoDetailUiState.Error(result.throwable)
    }
}
