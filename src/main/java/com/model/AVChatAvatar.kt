package com.model

/**
 * 通话双方头像：myAvatar 是自己，taAvatar 是对方
 */
data class AVChatAvatar(
    val myAvatar: String?,
    val taAvatar: String?
)
