/*
 * Serializable bundle of the user, video, activity, tip count and vote image that a gift-list
 * dialog is opened with.
 */
package com.renmeza.Rhythm.ui.themeevent

import java.io.Serializable

data class VideoGiveGiftListDialogParams(
    val uId: Int,
    val videoId: Int,
    val activityId: Int,
    val userTipCount: Int,
    val activityType: Int,
    val voteImg: String
) : Serializable
