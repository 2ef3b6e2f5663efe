/*
 * Describes a video detail payload for Gson, which maps the snake_case JSON keys to camelCase
 * properties through SerializedName. Every parameter has a default, so Kotlin also generates a
 * no-argument constructor, and keys missing from the JSON keep those defaults. The nested Share
 * and VoteUserInfo classes hold the share links and the per-voter entries.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class ThemeEventVideoDetailBean(
    @SerializedName("default_cover")
    val defaultCover: String = "",
    @SerializedName("is_like")
    val isLike: Int = 0,
    @SerializedName("is_vote")
    val isVote: Boolean = false,
    val season: SeasonListBean = SeasonListBean(),
    val share: Share = Share(),
    val user: ThemeVideoListBean.Userinfo = ThemeVideoListBean.Userinfo(),
    val video: ThemeVideoListBean = ThemeVideoListBean(),
    val votes: List<VoteUserInfo> = listOf(),
    @SerializedName("votes_person_count")
    val votesPersonCount: Int = 0,
    @SerializedName("votes_total")
    val votesTotal: Int = 0,

    var translateStr: String = ""
) {
    data class Share(
        val appLink: String = "",
        val link: String = ""
    )

    /**
     * avatarFrame is the only nullable field here, so it stays null when absent.
     */
    data class VoteUserInfo(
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
        val uid: Int = 0
    )
}
