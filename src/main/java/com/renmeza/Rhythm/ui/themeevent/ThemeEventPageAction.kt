/*
 * Defines a closed set of actions for the theme event page: cases without data are singleton data
 * objects and cases with data are data classes, so a `when` over ThemeEventPageAction can cover
 * every case without an else branch.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.model.ThemeVideoListBean
import com.model.VideoActivityShareInfo
import com.model.VoteDataEntity

sealed class ThemeEventPageAction {
    data class ShareVideoAction(val type: Int, val info: VideoActivityShareInfo) : ThemeEventPageAction()
    data class VoteVideoAction(val type: Int, val followUserId: Int, val videoId: Int, val voteDataEntity: VoteDataEntity) : ThemeEventPageAction()

    data object SendGiftAction : ThemeEventPageAction()
    data object FinishVoteAction : ThemeEventPageAction()
    data object ValidateThemeEventConfigDataAction : ThemeEventPageAction()
    data class NotifyItemDataChanged(val themeVideoListBean: ThemeVideoListBean): ThemeEventPageAction()
    data object ClearSearchTextAction : ThemeEventPageAction()
    /**
     * Holds the cause as a Throwable, so both Exceptions and Errors fit.
     */
    data class RequestApiFailed(val exception: Throwable): ThemeEventPageAction()

}
