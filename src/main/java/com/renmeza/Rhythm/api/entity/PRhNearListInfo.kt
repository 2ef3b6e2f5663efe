package com.renmeza.Rhythm.api.entity

import com.google.gson.annotations.SerializedName

/**
 * A user search answer: the users found and the user's earlier search words.
 */
data class PRhNearListInfo(
    @SerializedName(value = "data", alternate = ["list"])
    val data: ArrayList<NearBean>? = null,
    @SerializedName("search_history")
    val search_history: ArrayList<String>? = null
) {
    /**
     * One user found: nice_number is the pretty id shown instead of uid when set (niceid_level
     * picks its style); user_status and in_room drive the online/live badge.
     */
    data class NearBean(
        val uid: String = "",
        val nickname: String = "",
        val avatar: String = "",
        val gender: Int = 0,
        val age: Int = 0,
        val country_number: String? = null,
        val nice_number: String? = null,
        val niceid_level: Int = 0,
        val user_status: String? = null,
        val in_room: String? = null
    )
}
