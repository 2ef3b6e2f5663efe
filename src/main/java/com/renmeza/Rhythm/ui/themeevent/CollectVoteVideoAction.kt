/*
 * Collects a vote request flow and turns its outcome into page events. A success emits
 * VoteVideoAction with the vote type, the voted video's owner id, the video's id and the returned
 * vote data. A failure goes to handleVoteError.
 */
package com.renmeza.Rhythm.ui.themeevent

import androidx.lifecycle.viewModelScope
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.ThemeVideoListBean
import com.model.VoteDataEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal suspend fun ThemeEventViewModel.collectVoteVideoAction(
    flow: Flow<NetworkResult<VoteDataEntity>?>,
    type: Int,
    bean: ThemeVideoListBean
) = flow.collect { result ->
    if (result is NetworkResult.SuccessResult) {
        try {
            val bean1 = result.data
            // Emitting in a separate viewModelScope coroutine lets collection go on without
            // waiting on _eventAction; exceptions inside that coroutine are not caught by this
            // try.
            viewModelScope.launch {
                _eventAction.emit(
                    ThemeEventPageAction.VoteVideoAction(
                        type,
                        bean.userinfo.id,
                        bean.id,
                        bean1
                    )
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            GiftProvider.bridge.writerLog("request Error: $e")
        }
    }

    if (result is NetworkResult.FailedResult) {
        viewModelScope.launch { handleVoteError(result.throwable) }
    }
}
