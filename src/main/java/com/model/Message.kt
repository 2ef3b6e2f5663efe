/*
 * Holds one chat message's sender and recipient details, text, timestamp, state and payload, with
 * Gson reading the JSON key "avatar_frame" into avatarFrame and other keys by matching field
 * names.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson leaves any
 * missing key at its default. msg_id is typed Any, so it accepts numeric or string IDs.
 */
data class Message(
    var chat_text_id: String = "",
    var msgString: String = "",
    var msg_id: Any = 0,
    var extra: String? = "",
    var uid: String = "",
    var nickname: String = "",
    var avatar: String = "",
    @SerializedName("avatar_frame")
    var avatarFrame: AvatarFrame? = null,
    var to_uid: String = "",
    var to_nickname: String = "",
    var to_avatar: String = "",
    var created_at_ms: Long = 0L,

    var staff_nickname: String? = "",

    var state: Enum<MessageState> = MessageState.NORMAL,

    var push: Int = 0,
    var data: MessageData? = null,

    var group_nickname: String = "",
    var role: String = "",

    var tag: String = "",

    var sdk_msg_id: Int = 0
)
