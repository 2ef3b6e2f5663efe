package com.model

/**
 * 直播间访客记录
 */
data class LiveRoomVisitorRecordWrap(
    var list: MutableList<LiveRoomVisitorRecord>,
)
