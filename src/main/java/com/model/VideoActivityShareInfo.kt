/*
 * Serializable bundle of share link, activity and user details, where only backUrl can be
 * reassigned.
 */
package com.model

import java.io.Serializable

data class VideoActivityShareInfo(
    val shareUrl: String,//分享地址
    val activityId: String,
    val activityName: String,
    val userId: String,
    val userName: String,
    val avatar: String,
    var backUrl:String
) :Serializable
