/*
 * Describes one user's profile as received in JSON: Gson fills each property from the snake_case
 * key named in its @SerializedName, and Serializable lets instances go through Java serialization.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys keep these
 * defaults. Seat defaults to -1 rather than 0. Only avatar, id, nickname, uid and seat are var, so
 * only they can change after parsing.
 */
data class TalkUser(
    @SerializedName("age")
    val age: Int = 0,
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("introduction")
    val introduction: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("sign")
    val sign: String = "",
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("vip_data")
    val vipData: VipData? = null,
    @SerializedName("country_number")
    val country_number: String = "",
    @SerializedName("live_level")
    val liveLevel: Int = 0,
    @SerializedName("wealth_level")
    val wealthLevel: Int = 0,
    @SerializedName("top_level")
    val seatLeaderboardLevel: Int = 0,
    @SerializedName("seat")
    var seat: Int = -1,
    @SerializedName("avatar_frame")
    val avatarFrame: AvatarFrame? = null,
    @SerializedName("game_id")
    val gameId: String? = null,
    @SerializedName("fans_privilege")
    val fansPrivilege: FansPrivilege? = null,
) : Serializable
