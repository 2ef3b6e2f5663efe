/*
 * One voice entry with icons, audio, sort order and duration, each nullable.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties map to JSON keys of the same name.
 */
data class RtcVoiceItem(
    val id: Int? = null,
    @SerializedName("static_icon")
    val staticIcon: String? = null,
    @SerializedName("dynamic_icon")
    val dynamicIcon: String? = null,
    val audio: String? = null,
    val sort: Int? = null,
    @SerializedName("audio_duration")
    val audioDuration: Long? = null
)
