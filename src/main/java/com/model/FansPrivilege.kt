/*
 * Maps a fan-tier privilege JSON object into a Serializable value, using Gson and the key named in
 * each SerializedName.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class FansPrivilege(
    @SerializedName("level_limit")
    val levelLimit: Int = 0,
    @SerializedName("fans_avatar")
    var fansAvatar: String = "",
    @SerializedName("fans_flag")
    val fansFlag: String = "",
    @SerializedName("border_icon_4")
    val borderIcon4: String = "",
    @SerializedName("border_icon_6")
    val borderIcon6: String = "",
    @SerializedName("border_icon_9")
    val borderIcon9: String = ""
): Serializable
