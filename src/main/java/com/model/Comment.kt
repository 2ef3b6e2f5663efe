/*
 * Serializable comment holding its author, the user it replies to, text, time fields and like
 * state.
 */
package com.model

import java.io.Serializable

class Comment : Serializable {
    var id: Int = 0
    var created_by_user: UserInfo? = null
    var to_user: UserInfo? = null
    var created_at_text: String? = null
    var time: String? = null
    var content: String? = null
    var like_count: Int = 0
    var is_like: Int = 0
    /**
     * Null by default; holds translated text once it is assigned.
     */
    var translateResult: String? = null
    var dynamicId: Int = 0 //评论所属动态id
}
