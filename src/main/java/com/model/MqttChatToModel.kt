/*
 * Maps a JSON chat payload onto Kotlin data classes through Gson's @SerializedName keys, with
 * snake_case keys becoming camelCase properties. The outer message carries sender and recipient
 * identity and wraps a nested Data object that holds room, stream and video-chat details. Data in
 * turn may hold a PlayVideoVerificationUrl object.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Sender fields (avatar, nickname, uid) sit beside recipient fields with the to_ prefix. The var
 * properties can be reassigned after parsing, while the val ones are fixed once built. The
 * created_at_ms timestamp is kept as a String, not a number.
 */
data class MqttChatToModel(

    @SerializedName("avatar")
    var avatar: String = "",

    @SerializedName("created_at_ms")
    val createdAtMs: String = "",

    @SerializedName("data")
    val data: Data,

    @SerializedName("msg_id")
    var msgId: String = "",

    @SerializedName("is_new_usr")
    var isNewUsr: Int = 0,

    @SerializedName("nickname")
    var nickname: String = "",

    @SerializedName("staff_nickname")
    val staffNickname: String = "",

    @SerializedName("to_avatar")
    var toAvatar: String = "",

    @SerializedName("to_nickname")
    var toNickname: String = "",

    @SerializedName("to_uid")
    var toUid: Int = 0,

    @SerializedName("type")
    var type: String = "",

    @SerializedName("uid")
    var uid: Int = 0
) {
    data class Data(
        @SerializedName("video_chat_status")
        val videoChatStatus: Int,
        @SerializedName("chat_room_id")
        var chatRoomId: String?,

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

        @SerializedName("mtime")
        val mtime: String,

        @SerializedName("new")
        val new: Int,

        @SerializedName("play_video_verification_url")
        val playVideoVerificationUrl: PlayVideoVerificationUrl?,

        @SerializedName("room_cover")
        val roomCover: String,

        @SerializedName("room_background")
        val roomBackground: String,

        @SerializedName("show_cover_filename")
        val showCoverFilename: String,

        @SerializedName("show_filename")
        val showFilename: String,

        @SerializedName("stream_id")
        val streamId: String,
        @SerializedName("type")
        val type: String?,

        @SerializedName("coin_chat_id")
        val coinChatId: String,

        @SerializedName("video_chat_ji_text")
        val videoChatJiText: String,
        @SerializedName("video_chat_jia_text")
        val videoChatJiaText: String,
        @SerializedName("video_chat_ji_jia_text")
        val videoChatJiJiaText: String,
        @SerializedName("can_free_chat")
        val canFreeChat: String,

        @SerializedName("chat_to_tips")
        val chatToTips: String,

        @SerializedName("mai_type")
        val maiType: String?,

        @SerializedName("room_server")
        val roomServer: String?,

        @SerializedName("chat_from")
        val chatFrom: String? = "",

       val source: String? = ""

    ) {

        // Filled from the nullable play_video_verification_url key. It reuses the same two key
        // names as Data's show_cover_filename and show_filename, but is parsed as a separate
        // object.
        data class PlayVideoVerificationUrl(
            @SerializedName("show_cover_filename")
            val showCoverFilename: String,
            @SerializedName("show_filename")
            val showFilename: String
        )
    }
}
