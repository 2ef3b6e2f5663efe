/*
 * Holds one user profile parsed from JSON, with snake_case keys mapped to fields. All values are
 * strings, and only datingCover may be null.
 */
package com.norravo.avchat.dating

import com.google.gson.annotations.SerializedName

data class MatchHistoryUser(
    val id: String,
    val nickname: String,
    val avatar: String,
    val gender: String,
    val age: String,
    // "1" when the user is online
    @SerializedName("is_online")
    val isOnline: String,
    @SerializedName("country_number")
    val countryNumber: String,
    @SerializedName("dating_cover")
    val datingCover: String?
)
