package com.model

import com.google.gson.annotations.SerializedName

// 直播间的统计数据
data class Detail(
    @SerializedName("this_live_time")
    val thisLiveTime: String,
    @SerializedName("today_live_time")
    val todayLiveTime: String,
    @SerializedName("today_party_time")
    val todayPartyTime: String = "",
    @SerializedName("user_numbers")
    val userNumbers: String,
    @SerializedName("points")
    val points: String,
    @SerializedName("follows")
    val follows: String,
    @SerializedName("fans")
    val fans: String
)
