package com.mivotec.im.model

/**
 * 缓存在SP中的会话对方信息: uid (or group id), nickname (group name) and avatar (for a group a JSON
 * array of avatar paths).
 */
data class UserSpData(
    var id: String = "",
    var name: String = "",
    var avatar: String? = ""
)
