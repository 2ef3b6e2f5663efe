package com.model

import java.io.Serializable

/**
 * One row of the chat list, built from an IM conversation: the other user (or the group with its
 * name and member avatars), the last message, the unread count and the row's flags. sort is
 * non-zero for a pinned conversation; aggregateEntrance marks the row that gathers strangers'
 * greetings; user_status is 1 online, 2 living; hasAtMessage is "1" when an unread message
 * mentions this user; isChoiceCheck marks the row picked for deletion.
 */
class Chat : Serializable {
    var uid: String = ""
    var nickname: String = ""
    var avatar: String = ""
    var chat_type: String = ""
    var group: Boolean = false
    var group_type: Int = 0
    var trans: Int = 0
    var club_group_id: String? = null
    var club_name: String? = null
    var club_group_avatars: List<String>? = null
    var room_type: String? = null
    var room_cover: String? = null
    var noDisturb: Boolean = false
    var data: UIMessage? = null
    var unreads: Int = 0
    var last_time: Long = 0
    var sort: Int = 0
    var hasAtMessage: String = "0"
    var aggregateEntrance: Boolean = false
    var user_status: Int? = 0
    var isChoiceCheck: Boolean = false

    val uidValue: String get() = uid
}
