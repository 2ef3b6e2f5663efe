/*
 * Holds a user's nickname, avatar, wealth level and progress and a mini-game list, read from JSON
 * and passed between Android components as a Parcelable.
 */
package com.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * nickname has no SerializedName, so Gson reads it under its field name.
 */
@Parcelize
data class MiniGameLevelAndList(
    var nickname: String = "",
    @SerializedName(value = "avatar")
    var avatar: String? = "",
    @SerializedName(value = "lucky_level") // 财富等级
    val luckyLevel: String? = null,
    @SerializedName(value = "lucky_progress") // 财富等级进度
    val luckyProgress: WealthProgress? = null,
    @SerializedName(value = "mini_game_list")
    val miniGameList: List<MiniGameList>? = null
) : Parcelable
