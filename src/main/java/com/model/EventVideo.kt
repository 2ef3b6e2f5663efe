package com.model

import java.io.Serializable

/**
 * Only hide is mutable, so visibility can change after construction.
 */
data class EventVideo(
    var hide: Int = 0, //这个视频是否不显示（0，否 1 是）
    val id: String,//视频ID
    val video: String,//视频地址
    val video_cover: String,//视频封面
    val action_url: String
) : Serializable
