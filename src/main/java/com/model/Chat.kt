package com.model

/**
 * 消息列表的一行: a private or group conversation as ConversationFactory builds it from the IM
 * conversation and its latest message.
 */
class Chat {
    var uid: String = ""
    var nickname: String = ""
    var avatar: String = ""
    /** 未读数 */
    var unreads: Int = 0
    /** 置顶 1, 其它 0 */
    var sort: Int = 0
    var last_time: Long = 0
    /** "group", or the type of the latest private message */
    var chat_type: String = ""
    var group: Boolean = false
    /** 免打扰 */
    var noDisturb: Boolean = false
    /** "1" when an unread message @-mentions me or everyone */
    var hasAtMessage: String = "0"
    var club_group_id: String? = null
    var club_name: String? = null
    var club_group_avatars: List<String>? = null
    var group_type: Int = 0
    var trans: Int = 0
    var room_type: String? = null
    var room_cover: String? = null
    /** 最后一条消息 */
    var data: UIMessage? = null
    /** 在线状态 */
    var user_status: Int = 0
    /** the row that opens the aggregated stranger conversations */
    var aggregateEntrance: Boolean = false
    /** 多选删除时是否选中 */
    var isChoiceCheck: Boolean = false

    /** uid without a "/..." suffix */
    val uidValue: String
        get() = if (uid.indexOf("/") > 0) uid.substring(0, uid.indexOf("/")) else uid
}
