package com.model

/**
 * One row of a room's bullet lane (fly-screen message): the sender, the text shown and the
 * avatar drawn beside it. The lanes open the sender's card when uid is above 1000.
 */
data class Danmu(
    var uid: Long = 0,
    var gender: Int = 0,
    var name: String = "",
    var content: CharSequence? = null,
    var avatar_url: String = "",
)
