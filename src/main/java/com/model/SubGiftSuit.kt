/*
 * Gson model of a gift suit. It pairs an id, name, filename and count with references to effect
 * media and an effect length, and maps snake_case JSON keys to camelCase properties.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. When a JSON key is
 * missing, its string stays empty and its number stays zero.
 */
data class SubGiftSuit(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("filename")
    val filename: String = "",
    @SerializedName("number")
    val number: Int = 0,
    @SerializedName("video_effect_540p")
    val videoEffect540p: String = "",
    @SerializedName("video_effect_1080p")
    val videoEffect1080p: String = "",
    @SerializedName("effect_pic")
    val effectPic: String = "",
    @SerializedName("effect_audio")
    val effectAudio: String = "",
    @SerializedName("pag_resource")
    val pagResource: String = "",
    @SerializedName("effect_length")
    val effectLength: Int = 0,
    @SerializedName("video_effect")
    val videoEffect: Int = 0,
    @SerializedName("label")
    val label: String = ""
)
