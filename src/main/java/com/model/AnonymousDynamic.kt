/*
 * Holds one record as mutable, nullable properties, with value equality and copy() from the data
 * class.
 */
package com.model

/**
 * Only translateResult defaults to null, so it alone may be omitted.
 */
data class AnonymousDynamic(
    var anonymity: String?,
    var avatar: String?,
    var comment_count: Int?,
    var comment_last_at: Int?,
    var comment_last_at_text: String?,
    var content: String?,
    var country_number: String?,
    var created_at: Int?,
    var created_at_text: String?,
    var created_by: Int?,
    var id: Int?,
    var like_at: Int?,
    var like_count: Int?,
    var uid: String?,
    var updated_at: Int?,
    var translateResult: String? = null
)
