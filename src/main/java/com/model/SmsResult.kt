package com.model

import com.google.gson.annotations.SerializedName

/**
 * 短信发送返回
 */
data class SmsResult(
    // 发送状态
    @SerializedName("status")
    val status: String = "",

    // 发送渠道
    @SerializedName("useChannel")
    val useChannel: String = "",
)
