package com.model

import com.google.gson.annotations.SerializedName

/**
 * room/pop-video-chat 的结果：弹出来邀请视频聊的对方（userData）和弹窗参数（popParam）。
 * 没有可邀请的人时 userData 或其 id 为空，不弹。
 */
data class PopVideoChat(
    @SerializedName("user_data")
    val userData: UserData? = null,
    @SerializedName("pop_param")
    val popParam: PopParam? = null
) : BaseResponseMode() {

    data class UserData(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("nickname")
        val nickname: String = "",
        @SerializedName("avatar")
        val avatar: String = "",
        @SerializedName("age")
        val age: Int? = null,
        @SerializedName("gender")
        val gender: String? = null,
        @SerializedName("country_number")
        val countryNumber: String? = null,
        @SerializedName("dating_cover")
        val datingCover: String = "",
        @SerializedName("room_cover")
        val roomCover: String = "",
        @SerializedName("video_chat_ji_text")
        val videoChatJiText: String = "",
        @SerializedName("video_chat_jia_text")
        val videoChatJiaText: String = "",
        @SerializedName("video_chat_ji_jia_text")
        val videoChatJiJiaText: String? = null,
        @SerializedName("dating_server_topic")
        val datingServerTopic: List<String>? = null
    )

    /**
     * interval：拒绝后隔多少秒再问；displayTime：弹窗显示多少秒后自动关闭，都是数字字符串
     */
    data class PopParam(
        @SerializedName("interval")
        val interval: String = "0",
        @SerializedName("display_time")
        val displayTime: String? = null
    )
}
