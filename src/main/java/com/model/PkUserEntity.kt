/*
 * Holds one PK user's profile, room and score data as Gson reads it from JSON, mapping snake_case
 * keys to camelCase properties through SerializedName. Fields without the annotation match their
 * JSON key by property name, and every field has an empty or zero default.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so JSON keys that are absent keep these defaults. Sent is the only var; all other
 * properties are read-only.
 */
data class PkUserEntity(
    val id: String = "",
    val age: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val gender: String = "",
    val sign: String = "",
    @SerializedName("country_number")
    val countryNumber: String = "",
    val connecting: Int = 0,

    var sent: String = "",
    // 是否pk赛季
    @SerializedName("is_season_pk") val isSeasonPk: String = "",
    @SerializedName("can_send") val canSend: String = "",

    // pk状态
    @SerializedName("status") val status: String = "",
    @SerializedName("live_level") val liveLevel: String = "",
    @SerializedName("live_code") val liveCode: String = "",
    @SerializedName("pk_type")val pkType: String = "",
    @SerializedName("pk_combo_text") val pkComboText: String = "", // 连胜文本描述
    @SerializedName("pk_grade_name") val pkLevelName: String = "", // pk等级
    @SerializedName("pk_grade_star") val pkLevelStar: Int = 0, // pk等级星星
    @SerializedName("pk_grade_icon") val pkLevelIcon: Int = 0, // pk图标
    @SerializedName("room_cover") val roomCover: String = "",
    @SerializedName("room_server") val roomServer: String = "",
    @SerializedName("room_background")val roomBackground: String = "",
    @SerializedName("room_enter_cover")val roomEnterCover: String = "",
    @SerializedName("my_score") val myScore: Long = 0L,
    @SerializedName("opponent_score")val opponentScore: Long = 0L,
    @SerializedName("created_at") val createdAt: Long = 0L,
)
