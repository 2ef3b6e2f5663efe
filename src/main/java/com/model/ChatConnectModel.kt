/*
 * Carries chat type, room ids, and local and remote user ids and avatars.
 */
package com.model

data class ChatConnectModel(
    var chatType: String = "",
    var avatar: String = "",
    var toAvatar: String = "",
    var uid: String = "",
    var coinChatId: String = "",
    var chatRoomId: String = "",
    var remoteAvatar: String = "",
    var remoteUid: Int = 0
)
