package com.mivotec.im.model

/**
 * 禁言/撤回/退群等提示的数据 (the inner "data" JSON of such a message): text is a resource key
 * formatted with the user and host names.
 */
data class ShutUpData(
    var text: String? = null,
    var custom: Custom? = null,
    /** 被撤回的消息id */
    var recall_msg_id: String? = null,
    /** 退出的用户 */
    var quit_id: String? = null,
    /** 需要看到退出提示的用户 */
    var notice_ids: List<String>? = null
) {
    data class Custom(
        var user: Node? = null,
        var host: Node? = null
    )

    data class Node(
        var text: String? = null
    )
}
