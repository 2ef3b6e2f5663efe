/*
 * Maps one JSON object onto a Kotlin value whose properties each hold a BoxItem read from a fixed
 * JSON key. Gson matches on the @SerializedName strings, so a property can be renamed freely, but
 * changing a key string breaks the mapping.
 */
package com.mivotec.chat.refactor.module.live.liveBottomTool.eneity

import com.google.gson.annotations.SerializedName

/**
 * All 21 properties are nullable because Gson leaves a field null when its key is missing from the
 * JSON, so callers must null-check each entry. Keys are case-sensitive: "Microphone" matches only
 * a capitalized key, unlike the lower-case keys used everywhere else here.
 */
data class Tools(
    @SerializedName("Microphone")
    val microphone: BoxItem?,
    @SerializedName("mirror")
    val mirror: BoxItem?,
    @SerializedName("beauty")
    val beauty: BoxItem?,
    @SerializedName("sound")
    val sound: BoxItem?,
    @SerializedName("vichat_phone_up")
    val vichatPhoneUp: BoxItem?,
    @SerializedName("sticker")
    val sticker: BoxItem?,
    @SerializedName("admin")
    val admin: BoxItem?,
    @SerializedName("video")
    val video: BoxItem?,
    @SerializedName("message")
    val message: BoxItem?,
    @SerializedName("background")
    val background: BoxItem?,
    @SerializedName("report")
    val report: BoxItem?,
    @SerializedName("share")
    val share: BoxItem?,
    @SerializedName("camera")
    val camera: BoxItem?,
    @SerializedName("down_mic")
    val downMic: BoxItem?,
    @SerializedName("animation_setting")
    val animationSetting: BoxItem?,
    @SerializedName("live_setting_noisesuppress")
    val liveSettingNoisesuppress: BoxItem?,
    @SerializedName("fans_club")
    val fansClub: BoxItem?,
    @SerializedName("video_log")
    val videoLog: BoxItem?,
    @SerializedName("room_broadcast_management")
    val roomBroadcastManagement: BoxItem?,
    @SerializedName("create_an_atmosphere")
    val createAnAtmosphere: BoxItem?,
    @SerializedName("screen_recording")
    val screenRecording: BoxItem?
)
