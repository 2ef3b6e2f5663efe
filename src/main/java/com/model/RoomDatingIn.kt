package com.model

import com.google.gson.annotations.SerializedName

/**
 * room/dating-in 的结果：通话房间、对方资料和房间里的幸运礼物
 */
data class RoomDatingIn(
    @SerializedName("room_id")
    val room_id: String? = null,
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("lucky_star")
    val luckyStar: LuckyStar = LuckyStar(),
    @SerializedName("dating_chat_topic")
    val datingChatTopic: ArrayList<String>? = null
) {
    data class LuckyStar(
        @SerializedName("is_show")
        private val isShow: Int = 0,
        @SerializedName("gift_id")
        val gift_id: String = "",
        @SerializedName("intro")
        val intro: String = "",
        @SerializedName("intro_small")
        val intro_small: String = "",
        @SerializedName("luck")
        val luck: String? = null,
        @SerializedName("icon")
        val icon: String = ""
    ) {
        fun is_show(): Int = isShow
    }
}
