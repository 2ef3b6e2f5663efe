/*
 * Maps a user record with snake_case JSON keys onto camelCase properties through Gson annotations.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor, and absent
 * keys keep these defaults.
 */
data class To(
    @SerializedName("room_id")
    val roomId: String = "",
    @SerializedName("rich_level")
    val richLevel: Int = 0,
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("user_wealth_level_percent")
    val userWealthLevelPercent: String = "",
    @SerializedName("gender")
    val gender: Int = 0,
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("live_level")
    val liveLevel: Int = 0,
    @SerializedName("user_wealth_next_level")
    val userWealthNextLevel: Int = 0,
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("room_show_in")
    val roomShowIn: Int = 0,
    @SerializedName("wealth_level")
    val wealthLevel: Int = 0
)
