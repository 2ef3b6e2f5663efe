/*
 * Holds one super party event as read from JSON by Gson: a show flag, start, end, warm-up,
 * delayed-draw, creation and server current-time stamps, the hosting guild's ids, nickname, avatar
 * and frame, and an optional action. Every parameter has a default, so keys missing from the JSON
 * keep zero or empty values.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only isShow, startTime and endTime are var and can be changed after parsing; action is the only
 * field that may be null.
 */
data class SuperPartyInfo(
    @field:SerializedName("is_show")
    var isShow: Int = 0,
    @field:SerializedName("start_time")
    var startTime: Long = 0,
    @field:SerializedName("end_time")
    var endTime: Long = 0,
    @field:SerializedName("delay_draw_at")
    val delayDrawAt: Long = 0,
    @field:SerializedName("id")
    val id: Int = 0,
    @field:SerializedName("warm_up_at")
    val warmUpAt: Long = 0,
    @field:SerializedName("created_at")
    val createdAt: Long = 0,
    @field:SerializedName("current_time")
    val currentTime: Long = 0,
    @field:SerializedName("guild_id")
    val guildId: Int = 0,
    @field:SerializedName("guild_uid")
    val guildUid: Int = 0,
    @field:SerializedName("guild_nickname")
    val guildNickname: String = "",
    @field:SerializedName("guild_avatar")
    val guildAvatar: String = "",
    @field:SerializedName("super_party_frame")
    val superPartyFrame: String = "",
    @field:SerializedName("action")
    val action: String? = null
):Serializable
