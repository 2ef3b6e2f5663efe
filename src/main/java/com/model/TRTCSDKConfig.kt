/*
 * Models a Gson-parsed response whose optional data object carries the user id, token, room and
 * stream ids, push and play address parts, and cover and text fields.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * The data key maps to a nullable var, so callers must handle a response without it.
 */
data class TRTCSDKConfig(
  @SerializedName("data") var data : Data?
) : BaseResponseMode() {
  /**
   * Because uid, datingRoomId and videoChatJiaIsShow have no defaults, Gson allocates Data without
   * running its constructor, so the empty-string defaults apply only to objects built in Kotlin
   * code.
   */
  data class Data(
    @SerializedName("uid") var uid : Int, // 用户id
    @SerializedName("token") val token: String = "",
    @SerializedName("dating_stream_id") val datingStreamId: String = "",
    @SerializedName("dating_room_id") val datingRoomId: Long, // 房间id
    @SerializedName("live_push_prefix") val livePushPrefix: String = "",
    @SerializedName("live_push_suffix") val livePushSuffix: String = "",
    @SerializedName("live_play_prefix") val livePlayPrefix: String = "",
    @SerializedName("live_play_suffix") val livePlaySuffix: String = "",
    @SerializedName("dating_cover") val datingCover: String = "", //  封面地址
    @SerializedName("dating_cover_checking") val auditCover: String = "", //  审核中的封面地址

    @SerializedName("dating_cover_check_state")
    val datingCoverCheckState: String = "", //  封面审核状态

    @SerializedName("to_check_dating_cover_latest")
    val toCheckDatingCoverLatest: String = "", //  最新的审核中的封面

    @SerializedName("dating_cover_hint")
    val datingCoverHint: String = "", //  封面引导语

    @SerializedName("video_chat_jia_is_show")
    val videoChatJiaIsShow: Int,
    @SerializedName("video_chat_jia_text") val videoChatJiaText: String = "" //  文案
  ) : BaseResponseMode()
}
