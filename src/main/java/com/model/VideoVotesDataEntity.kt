/*
 * Holds a Gson-mapped page of video votes: a total count and one item per voter, with profile
 * details, vote time, activity type and vote image. Every field has a default, so Kotlin gives the
 * classes no-arg constructors and keys missing from the JSON keep those defaults.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class VideoVotesDataEntity(
    val count: Int = 0,
    val list: List<VideoVotesItemEntity> = emptyList(),
) {
    data class VideoVotesItemEntity(
        val age: Int = 0,
        val avatar: String = "",
        @SerializedName("avatar_frame")
        val avatarFrame: AvatarFrame? = null,
        val count: Int = 0,
        @SerializedName("country_number")
        val countryNumber: String = "",
        val gender: Int = 0,
        val nickname: String = "",
        @SerializedName("show_country")
        val showCountry: String = "",
        val uid: Int = 0,
        @SerializedName("created_at")
        val createdAt: Long = 0,
        @SerializedName("activity_type")
        val activityType: Int = 0,
        @SerializedName("vote_img")
        val voteImg: String = "",
    )

}
