package com.model

/**
 * 消息发送状态
 */
enum class MessageState {
    NORMAL,
    SENDING,
    FAILURE
}
