/*
 * Holds a comment's like flag and like count, both defaulting to zero.
 */
package com.model

data class CommentLikeResult(
        var is_like: Int = 0,
        var like_count: Int = 0
)
