package com.model

import java.io.Serializable

/**
 * A multi-PK round as the room and its PK messages carry it: the users in it ([users], or per team
 * [t1]/[t2]), the user an apply/invite is about ([user]), its room, durations and [result].
 */
data class MultiPKEntity(
    val pkId: String? = null,
    val type: Int = 0,
    val pkRoomId: String = "",
    val pkTime: Int = 0,
    val pkTimeRest: Long? = null,
    var result: Int = 0,
    val user: MultiPKUser = MultiPKUser(),
    val users: MutableList<MultiPKUser>? = null,
    val t1: MultiPKTeam? = null,
    val t2: MultiPKTeam? = null,
    val roomConfig: MultiPKRoomConfig? = null,
    val topic: String? = null,
) : Serializable

/** One team of a team multi-PK. */
data class MultiPKTeam(
    val users: MutableList<MultiPKUser>? = null,
    val score: Int? = null,
    val avatars: List<String>? = null,
) : Serializable
