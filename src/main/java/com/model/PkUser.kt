package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 创建pk房间用户信息
 */
data class PkUser(
    //用户头像
    val avatar: String = "",
    //用户昵称
    val nickname: String = "",
    //用户id
    val id: String? = "",
    @SerializedName("pk_combo_text")
    val pkComboText: String = "",
    //进房间的动效图片
    @SerializedName("room_enter_cover")
    val roomEnterCover: String = "",
    //房间服务器域名
    @SerializedName("room_server")
    val roomServer: String? = "",
    //直播播放地址
    @SerializedName("live_play_url")
    val livePlayUrl: String = "",
    //语音播放地址
    @SerializedName("audio_play_url")
    val audioPlayUrl: String = ""
): Serializable
