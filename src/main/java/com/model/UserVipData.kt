package com.model

import com.google.gson.annotations.SerializedName

/**
 * Immutable VIP record mapped from end_at, level and name, all strings.
 */
data class UserVipData(
    @SerializedName("end_at")
    val endAt:String,
    @SerializedName("level")
    val level: String,
    @SerializedName("name")
    val name: String
    )
