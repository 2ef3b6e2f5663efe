package com.model

import java.io.Serializable

/**
 * 被引用(回复)的消息: the parts of a message's JSON a quote keeps (its id, type, sender and body),
 * sent along as data.replyUser and read back as a ReceiveData.
 */
data class ReplyUserEntity(
    var msg_id: Any? = null,
    var type: String? = null,
    var from: ReceiverUser? = null,
    var data: ReceiveData.Data? = null
) : Serializable
