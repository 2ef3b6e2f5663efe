package com.mivotec.im.vo

/**
 * 消息发送的入口 (chat/send "created_in")
 */
enum class MessageSendCreateIn(val value: String) {
    TEXT_FORWARD("text_forward")
}
