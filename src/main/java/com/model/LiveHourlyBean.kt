/*
 * Value holder for one room entry: host profile, counts, score and rank. Every field has a
 * default, so it can be built without arguments.
 */
package com.model

data class LiveHourlyBean(
    val uid: Int = 0,
    val roomid: String? = null,
    val nickname: String = "",
    val room_tag: String? = null,
    val room_cover: String = "",
    val country_number: String = "",
    val room_type: String = "",
    val room_server: String = "",
    val live_play_type: String = "",
    val online_count: Int = 0,
    val view_count: String = "",
    val avatar: String = "",
    val score: String = "",
    val rank: Int = 0,

    val user_status: Int = 0,
    val is_live: Int = 0
)
