/*
 * Wraps a Rong IM Message with mutable sender, recipient, display and state fields for showing it
 * in a chat. Every field has a default, so only message must be supplied, and only avatarFrame
 * carries a SerializedName key.
 */
package com.model

import com.google.gson.annotations.SerializedName

import io.rong.imlib.model.Message

 class UIMessage(var message: Message) {
    var showAvatar: Boolean? = true
    var sdk_msg_id = 0//消息id

    var chat_text_id: String = ""
    @SerializedName("avatar_frame")
    var avatarFrame: AvatarFrame? = null

    var extra: String? = ""

    var created_at_ms: Long = 0

    var is_push: Int = 0

    /**
     * This property has no backing field, so each read returns the current value of msgString.
     */
    val messageJson: String
        get() = msgString
    var uid: String = ""

    var nickname: String = ""

    var avatar: String = ""

    var to_uid: String = ""

    var to_nickname: String = ""

    var to_avatar: String = ""

    var staff_nickname: String? = ""

    var state: Enum<MessageState> = MessageState.NORMAL

    var group_nickname: String = ""

    var msgString = ""

    var role: String = ""

    var tag: String = ""

    var data_type: String? = null

    var content: String = ""

    var messageData: ReceiveData? = null

    var direct: String?= null

    var isRecallMessage = false

}
