/*
 * Value holder for one nearby user and their room details. No field has a default, so every value
 * must be supplied, including the talk_user list.
 */
package com.model

data class LiveNearbyBean(
    val age: String,
    val gender: String,
    val city: String?,
    val country_number: String,
    val distance: String,
    val avatar: String,
    val nickname: String,
    val user_status: Int,
    val in_room: String,
    val roomid: Int,
    val room_cover: String?,
    val room_server: String,
    val room_tag: String?,
    val room_type: String,
    val title: String,
    val view_count: String,
    val talk_user: ArrayList<IndexMicUser>
)
