/*
 * Mutable calling-user profile: cover, nickname and avatar have no defaults, while age defaults to
 * the string "18".
 */
package com.model

data class CallingUserInfo(
    var toUid: Int = 0,
    var datingCover: String?,
    var nickname: String?,
    var avatar: String?,
    var age: String = "18",
    var gender: String? = null,
    var country: String? = null
)
