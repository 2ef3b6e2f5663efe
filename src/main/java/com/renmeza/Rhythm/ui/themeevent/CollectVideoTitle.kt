/*
 * Collects the video title request flow and stores each successful bean in videoTitlesLiveData;
 * failed and null results are ignored, so the earlier titles stay.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.ThemeVideoTitlesBean
import kotlinx.coroutines.flow.Flow

internal suspend fun ThemeEventViewModel.collectVideoTitle(
    flow: Flow<NetworkResult<ThemeVideoTitlesBean>?>
) = flow.collect { result ->
    if (result is NetworkResult.SuccessResult) {
        // Any exception here is only logged.
        try {
            val bean = result.data
            videoTitlesLiveData.value = bean
        } catch (e: Throwable) {
            e.printStackTrace()
            GiftProvider.bridge.writerLog("request Error: $e")
        }
    }
}
