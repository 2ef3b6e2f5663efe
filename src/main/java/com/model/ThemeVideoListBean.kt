/*
 * Gson model of a video posted under a theme, with its counters, flag fields, media and author
 * profile. Snake_case JSON keys map to camelCase properties through @SerializedName, and
 * unannotated properties use their own names as keys. Every constructor parameter has a default,
 * so Kotlin also generates a no-argument constructor for Gson to use, and a key missing from the
 * response keeps its zero, empty-string or empty-collection default. The `var` properties
 * (pictures, translateStr, comment_count, photo_list) can be changed after parsing.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * 主题发布的视频bean
 */
data class ThemeVideoListBean(
    @SerializedName("activity_id")
    val activityId: Int = 0,
    val channel: String = "",
    @SerializedName("check_result")
    val checkResult: String = "",
    @SerializedName("checked_at")
    val checkedAt: Int = 0,
    val content: String = "",
    @SerializedName("country_number")
    val countryNumber: String = "",
    @SerializedName("created_at")
    val createdAt: Int = 0,
    val height: Int = 0,
    val hidden: Int = 0,
    val id: Int = 0,
    @SerializedName("is_c_vote")
    val isCVote: Int = 0,
    @SerializedName("is_fav")
    val isFav: Int = 0,
    @SerializedName("is_like")
    val isLike: Int = 0,
    @SerializedName("is_vote")
    val isVote: Int = 0,
    @SerializedName("like_count")
    val likeCount: Int = 0,
    val nickname: String = "",
    var pictures: MutableList<String> = mutableListOf(),
    @SerializedName("share_count")
    val shareCount: Int = 0,
    val state: Int = 0,
    @SerializedName("tip_count")
    val tipCount: Int = 0,
    @SerializedName("tip_like_count")
    val tipLikeCount: Int = 0,
    @SerializedName("tip_total_amount")
    val tipTotalAmount: Int = 0,
    @SerializedName("tip_user_count")
    val tipUserCount: Int = 0,
    val uid: Int = 0,
    @SerializedName("updated_at")
    val updatedAt: Int = 0,
    @SerializedName("user_votes_count")
    val userVotesCount: Int = 0,
    val userinfo: Userinfo = Userinfo(),
    val video: String = "",
    @SerializedName("video_cover")
    val videoCover: String = "",
    @SerializedName("votes_count")
    val votesCount: Int = 0,
    val width: Int = 0,

    var translateStr: String = "",

    var comment_count: Int = 0,

    var photo_list: ArrayList<Photo> = ArrayList()
) {
    // Author profile nested under the "userinfo" key; all its parameters also default, so a
    // missing key or field yields a zero or empty profile.
    data class Userinfo(
        val age: Int = 0,
        val avatar: String = "",
        @SerializedName("avatar_frame")
        val avatarFrame: AvatarFrame = AvatarFrame(),
        val channel: String = "",
        @SerializedName("country_number")
        val countryNumber: String = "",
        val gender: Int = 0,
        val id: Int = 0,
        val nickname: String = "",
        @SerializedName("show_country")
        val showCountry: String = ""
    ) {
        /**
         * Only the two image fields are nullable here, so a missing key leaves null rather than an
         * empty string, and callers must null-check them.
         */
        data class AvatarFrame(
            @SerializedName("name")
            var name: String = "",
            @SerializedName("image")
            var image: String? = null,
            @SerializedName("image_pag")
            var image_pag: String? = null
        )
    }
}
