/*
 * Pairs a comment count with its comment list; the list has no default.
 */
package com.model

data class CommentListWrap(
        var comment_count: Int = 0,
        var comment_list: List<Comment>
)
