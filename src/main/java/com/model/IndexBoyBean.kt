/*
 * Holds one user's profile and listing details as a data class, with most values, including age
 * and the levels, stored as strings and VIP details nested in a VipData object.
 */
package com.model

/**
 * Only is_greet can be reassigned after construction, and is_face_auth falls back to 0 when no
 * value is passed.
 */
data class IndexBoyBean(
    val nickname: String,
    val gender: String,
    val avatar: String,
    val roomid: String,
    val id: String,
    val uid: String,
    val sign: String,
    val country_number: String,
    val city: String,
    val room_notice: String,
    val dating_cover: String,
    val age: String,
    val chat_jia: String,
    val dating_tag_text: String,
    val distance_text: String,
    val field_dating_cover: String,
    val live_level: String,
    val wealth_level: String,
    val status_text: String,
    val user_status: String,
    val vip_data: VipData,
    val view_count: String,
    val is_face_auth: Int = 0,
    var is_greet: String
)
