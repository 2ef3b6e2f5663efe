/*
 * Carries room settings read from JSON, where each @SerializedName binds a snake_case key to its
 * camelCase property.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Only anchorIcons lacks a default, so Kotlin callers must pass it; other properties default to
 * empty strings or zero.
 */
data class RoomLastEntity(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("room_tag")
    var roomTag: String = "",
    @SerializedName("party_mode")
    var partyMode: Int = 0,
    @SerializedName("seat_count")
    var seatCount: String = "",
    @SerializedName("game_id")
    var gameId: String = "",
    @SerializedName("with_dating")
    var withDating: Int = 0,
    @SerializedName("living_dnd")
    var livingDnd: Int = 0,
    @SerializedName("anchor_icons")
    val anchorIcons: List<AnchorIconsItem>?
) {
}
