/*
 * Describes one seat as decoded by Gson: its number and level, the seated user, stream and
 * playback URLs, and state flags held as strings.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because user has no default, Kotlin generates no no-arg constructor, and Gson builds the object
 * without running one. Keys missing from the JSON then leave fields null, even non-null Strings
 * and capState, instead of taking their defaults. video is the only var.
 */
data class SeatListDataItem(
    @SerializedName("seat")
    val seat: Int = 0,
    @SerializedName("seat_level")
    val seatLevel: Int = 0,
    @SerializedName("in_money")
    val inMoney: String = "",
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("user_game_state")
    val userGameState: String = "",
    @SerializedName("cap_figure_num")
    val capFigureNum: String = "",
    @SerializedName("stream_id")
    val streamId: String = "",
    @SerializedName("live_play_url")
    val livePlayUrl: String? = "",
    @SerializedName("audio_play_url")
    val audioPlayUrl: String = "",
    @SerializedName("mute")
    val mute: String = "",
    @SerializedName("video")
    var video: String = "",
    @SerializedName("close")
    val close: String = "",
    @SerializedName("cap_figure_state")
    val capFigureState: String = "",
    @SerializedName("user")
    val user: TalkUser?,
    @SerializedName("cap_state")
    val capState: String = "seatListData",
    @SerializedName("game_id")
    val gameId: String? = null
): Serializable {
}
