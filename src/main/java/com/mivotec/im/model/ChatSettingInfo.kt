package com.mivotec.im.model

import com.google.gson.annotations.SerializedName

/**
 * 聊天设置 (user-fav/get-disturb-setting): the start-live notice, do-not-disturb and video
 * online switches, 1 on and 0 off.
 */
data class ChatSettingInfo(
    @SerializedName("live_notice")
    var liveNotice: Int = 0,
    var disturb: Int = 0,
    @SerializedName("video_online")
    var videoOnline: Int = 0
)
