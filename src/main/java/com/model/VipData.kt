package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * vip信息数据
 */
data class VipData(
    // 过期时间
    @SerializedName("end_at")
    val endAt: String,
    // 等级
    @SerializedName("level")
    val level: String?,
    // 名称
    @SerializedName("name")
    val name: String
): Serializable
