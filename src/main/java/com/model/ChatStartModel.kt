/*
 * Holds a server reply that Gson reads from JSON, with live-stream push and play URL prefixes and
 * suffixes, a stream id, a chat status and an optional nested message. Each property is bound to
 * its snake_case JSON key by @SerializedName, and the nested Msg and Data classes mirror the
 * nested JSON objects.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Gson also fills fields inherited from BaseResponseMode from the same JSON object. Because no
 * no-argument constructor exists, Gson skips this constructor, so a missing key can leave even a
 * non-null property null.
 */
data class ChatStartModel(
    @SerializedName("coin_chat_id")
    val coinChatId: String?,
    @SerializedName("live_audio_suffix")
    val liveAudioSuffix: String,
    @SerializedName("live_play_prefix")
    val livePlayPrefix: String,
    @SerializedName("live_play_suffix")
    val livePlaySuffix: String,
    @SerializedName("live_push_prefix")
    val livePushPrefix: String,
    @SerializedName("live_push_suffix")
    val livePushSuffix: String,
    @SerializedName("push_stream_url")
    val pushStreamUrl: String?,
    @SerializedName("msg")
    val msg: Msg?,
    @SerializedName("s_t_ms")
    val sTMs: Long,
    @SerializedName("stream_id")
    val streamId: String,
    @SerializedName("to_user_before_porn")
    val toUserBeforePorn: String,
    @SerializedName("video_chat_status")
    val videoChatStatus: Int
) : BaseResponseMode() {
    data class Msg(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("created_at_ms")
        val createdAtMs: String,
        @SerializedName("data")
        val data: Data,
        @SerializedName("msg_id")
        val msgId: String,
        @SerializedName("nickname")
        val nickname: String,
        @SerializedName("staff_nickname")
        val staffNickname: String,
        @SerializedName("to_avatar")
        val toAvatar: String,
        @SerializedName("to_nickname")
        val toNickname: String,
        @SerializedName("to_uid")
        val toUid: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("uid")
        val uid: String,
        @SerializedName("unread")
        val unread: Int,
        val to: ReceiverUser? = null,
        val from: ReceiverUser? = null
    ) {
        /**
         * Maps the object under the message's data key. Its coinChatId is declared non-null,
         * unlike the nullable top-level coinChatId.
         */
        data class Data(
            @SerializedName("chat_room_id")
            val chatRoomId: String,
            @SerializedName("coin_chat_id")
            val coinChatId: String,
            @SerializedName("type")
            val type: String
        )
    }
}
