package com.model

import java.io.Serializable

/**
 * 房间公告: text shown at the head of the room message list, with an optional font colour
 * ("#RRGGBB"); an empty colour leaves the list's default.
 */
data class RoomAnnounceBean(
    var content: String? = null,
    var font_color: String? = null
) : Serializable
