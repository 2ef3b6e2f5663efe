/*
 * Holds one chat-entry response decoded from JSON by Gson, with each property bound to its
 * snake_case key through @SerializedName rather than its Kotlin name. It adds these fields on top
 * of whatever BaseResponseMode carries.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson cannot call this constructor and sets the fields directly. A
 * missing key therefore leaves a non-null String such as endAtTime holding null, and a missing
 * number holds 0. Some flags are Int and others String, following the JSON types.
 */
data class ChatInModel(
    @SerializedName("retry_mtime") val retryMTime: Long,
    @SerializedName("video_chat_status") val videoChatStatus: Int,
    @SerializedName("coin_chat_id") val coinChatId: String?,
    @SerializedName("length") val length: Int,
    @SerializedName("magisk_open") val magiskOpen: Int,
    @SerializedName("start_at") val startAt: Long,
    @SerializedName("end_at") val endAt: Long,
    @SerializedName("end_at_time") val endAtTime: String,
    @SerializedName("video_chat_ji_jia_text") val videoChatJiJiaText: String?,
    @SerializedName("s_t_ms") val sTMs: Long,
    @SerializedName("to_user_before_porn") val toUserBeforePorn: Int,
    @SerializedName("to_user_is_porn") val toUserIsPorn: Int,
    @SerializedName("user_is_porn") val userIsPorn: String,
    @SerializedName("no_coin_notice") val noCoinNotice: String?,
    @SerializedName("show_mai") val showMai: String?,
    @SerializedName("notice_second") val noticeSecond: String?,
    @SerializedName("surplus_time") val surplusTime: Long,
    @SerializedName("surplus_time_text") val surplusTimeText: String?,
    @SerializedName("is_pay") val isPay: String,
    @SerializedName("mai_type") val maiType: String,
    @SerializedName("is_show_fast_switch") val isShowFastSwitch: String,
    @SerializedName("to_user_need_mask_layer")
    val toUserNeedMaskLayer: String,
) : BaseResponseMode()
