package com.model

import com.google.gson.annotations.SerializedName

/**
 * room/start-dating 的结果：速配开始后要推的 CDN 流地址（可为空）和要订阅的速配消息主题
 */
data class StartDatingModel(
    @SerializedName("push_stream_url")
    val pushStreamUrl: String? = null,
    @SerializedName("dating_server_topic")
    val datingServerTopic: List<String>? = null
) : BaseResponseMode()
