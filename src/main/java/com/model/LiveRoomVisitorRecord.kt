/*
 * Holds one record's values as mutable properties and does nothing else; Kotlin's data class
 * supplies equals, hashCode, copy and toString built from every constructor property.
 */
package com.model

/**
 * The last four properties have no default, so each constructor call must pass user_status,
 * video_chat_jia_text, wealth_level and view_count, even if only as null; age and created_at
 * default to zero and can never be null.
 */
data class LiveRoomVisitorRecord (
	var age: Int = 0,
	var avatar: String? = null,
	var can_free_chat: String? = null,
	var city: String? = null,
	var constellation: String? = null,
	var country_number: String? = null,
	var created_at: Int = 0,
	var created_at_text: String? = null,
	var dating_cover: String? = null,
	var gender: Int? = null,
	var id: Int? = null,
	var in_room: String? = null,
	var is_accost_city: String? = null,
	var is_fav: String? = null,
	var is_in_dating: String? = null,
	var is_in_live: String? = null,
	var is_online: Int? = null,
	var job: String? = null,
	var last_online_at: Int? = null,
	var last_online_at_text: String? = null,
	var live_level: String? = null,
	var money: String? = null,
	var nice_number: String? = null,
	var niceid_level: Int? = null,
	var nickname: String? = null,
	var online_count: String? = null,
	var room_cover: String? = null,
	var room_cover_url: String? = null,
	var room_notice: String? = null,
	var room_type: String? = null,
	var roomid: Int? = null,
	var show_country: String? = null,
	var sign: String? = null,
	var uid: Int? = null,
	var user_status: Int?,
	var video_chat_jia_text: String?,
	var wealth_level: String?,
	var view_count: String?
)
