package com.mivotec.im.model

import java.io.Serializable

/**
 * 对方房间的公告 (ChatInfo.ann)
 */
data class RoomAnnounce(
    var content: String? = null
) : Serializable
