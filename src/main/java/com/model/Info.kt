/*
 * Serializable model read by Gson; SerializedName maps snake_case JSON keys onto camelCase
 * properties.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields with no default must be passed explicitly when constructing in Kotlin.
 */
data class Info(
    @SerializedName("score") val score: String = "",
    @SerializedName("escape") val escape: Int = 0,
    @SerializedName("user") val user: PkUser?,
    @SerializedName("avatars") val avatars: List<String>?,
    @SerializedName("topic") val topic: List<String>?,
    @SerializedName("other_voice") val otherVoice: Int = 0,
    @SerializedName("progress_icon") val progressIcon: PkProgressIcon?
) : Serializable
