/*
 * Describes one PK as Gson maps it from snake_case JSON: timing, stage, result and winner, two
 * Info sides, and optional lucky, prize pool, sticker and room server data. Java serialization of
 * an instance also needs any non-null LuckyInfo, PrizePool and Info held here to be Serializable.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PkInfoEntity(
    @SerializedName("punish_time")
    val punishTime: Long = 0,
    @SerializedName("show_both_screen")
    val showBothScreen: Int = 0,
    @SerializedName("lucky_info")
    val luckyInfo: LuckyInfo?,
    @SerializedName("bonus_pic")
    val bonusPic: String = "",
    @SerializedName("pk_id")
    val pkId: String? = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("pk_time")
    var pkTime: Long = 0,
    @SerializedName("check_countdown")
    var checkCountdown: Long = -1,
    @SerializedName("result")
    val result: String = "",
    @SerializedName("prize_pool")
    val prizePool: PrizePool? = null,
    @SerializedName("winner")
    val winner: String = "",
    @SerializedName("stage")
    var stage: String = "",
    @SerializedName("punish_time_rest")
    val punishTimeRest: Int = 0,
    @SerializedName("punish")
    val punish: String = "",
    @SerializedName("info1")
    val info1: Info,
    @SerializedName("pk_time_rest")
    val pkTimeRest: Int = 0,
    @SerializedName("bonus_text")
    val bonusText: String = "",
    @SerializedName("pk_type")
    val pkType: Int = 0,
    @SerializedName("sticker_name")
    val stickerName: String? = null,
    @SerializedName("sticker_resource")
    val stickerResource: String? = null,
    @SerializedName("win_sticker_name")
    val winStickerName: String? = null,
    @SerializedName("win_sticker_resource")
    val winStickerResource: String? = null,
    @SerializedName("room_server")
    val roomServer: String? = null,
    @SerializedName("info2")
    val info2: Info,
    @SerializedName("created_at_ms")
    val createdAtMs: Long?
) : Serializable
