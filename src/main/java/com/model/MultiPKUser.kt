/*
 * Describes one multi-PK participant as a Serializable data class with defaults for every field.
 */
package com.model

import java.io.Serializable

/**
 * Only voice, pkRoomId, ttl and sourceType are var; team defaults to 3 and ttl to 15.
 */
data class MultiPKUser(
    val id: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val roomEnterCover: String = "",
    val roomCover: String = "",
    val roomServer: String = "",
    val score: String = "",
    val escape: Int = 0,
    var voice: Int = 0,
    val host: Int = 0,
    val team: Int = 3,
    val blockVoice: List<Int>? = null,
    var pkRoomId: String? = null,
    var ttl: Int = 15,
    var sourceType: String? = null,
    // 送礼图片
    val giftPic: String? = null,
    val isHost: Int? = 0
) : Serializable
