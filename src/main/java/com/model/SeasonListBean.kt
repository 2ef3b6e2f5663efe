/*
 * Holds the Gson data model for one season entry, with a nested block of attributes and a category
 * record. Gson fills each property from the JSON key named in its SerializedName annotation, or
 * from the property name itself when there is none. Every constructor parameter has a default, so
 * a key missing from the response leaves that default in place. The classes hold no logic and
 * share no state; callers only read the parsed values.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor. Gson can then
 * build the object with those defaults before it writes in the keys that are present. Most numbers
 * default to 0 and strings and lists to empty. The exception is seasonState, which defaults to 2,
 * so a response without season_state reads as 2 rather than 0. The Attrs and Category fields start
 * as fresh default instances rather than null.
 */
data class SeasonListBean(
    @SerializedName("apply_users")
    val applyUsers: Int = 0,
    val attrs: Attrs = Attrs(),
    val category: Category = Category(),
    @SerializedName("default_cover")
    val defaultCover: String = "",
    val desc: String = "",
    @SerializedName("end_date")
    val endDate: Int = 0,
    @SerializedName("end_image")
    val endImage: String = "",
    @SerializedName("end_main_header")
    val endMainHeader: String = "",
    @SerializedName("end_sub_header")
    val endSubHeader: String = "",
    @SerializedName("example_video")
    val exampleVideo: String = "",
    val gender: Int = 0,
    val id: Int = 0,
    val img: String = "",
    @SerializedName("input_placeholder")
    val inputPlaceholder: String = "",
    @SerializedName("main_header")
    val mainHeader: String = "",
    @SerializedName("media_limit")
    val mediaLimit: Int = 0,
    @SerializedName("number_of_awards")
    val numberOfAwards: Int = 0,
    @SerializedName("official_avatar")
    val officialAvatar: String = "",
    @SerializedName("official_nickname")
    val officialNickname: String = "",
    @SerializedName("official_uid")
    val officialUid: String = "",
    @SerializedName("rank_url")
    val rankUrl: String = "",
    @SerializedName("star_date")
    val starDate: Int = 0,
    val state: Int = 0,
    @SerializedName("sub_header")
    val subHeader: String = "",
    @SerializedName("switch_premium")
    val switchPremium: String = "",
    val tag: String = "",
    @SerializedName("vote_coins")
    val voteCoins: Int = 0,
    @SerializedName("votes_rule")
    val votesRule: String = "",
    @SerializedName("season_state")
    val seasonState:Int=2
) {
    // Many keys repeat the top-level ones, but gender and media_limit are typed String here and
    // Int at the top level. Reading either value therefore needs a conversion to compare it with
    // its top-level counterpart.
    data class Attrs(
        @SerializedName("app_channel")
        val appChannel: List<String> = listOf(),
        @SerializedName("banner_1")
        val banner1: String = "",
        @SerializedName("banner_2")
        val banner2: String = "",
        @SerializedName("default_cover")
        val defaultCover: String = "",
        val countries: List<String> = listOf(),
        val desc: String = "",
        @SerializedName("end_image")
        val endImage: String = "",
        @SerializedName("end_main_header")
        val endMainHeader: String = "",
        @SerializedName("end_sub_header")
        val endSubHeader: String = "",
        @SerializedName("enter_upload")
        val enterUpload: String = "",
        @SerializedName("example_video")
        val exampleVideo: String = "",
        val gender: String = "",
        val img: String = "",
        @SerializedName("input_placeholder")
        val inputPlaceholder: String = "",
        @SerializedName("jumbotron_img")
        val jumbotronImg: String = "",
        @SerializedName("main_header")
        val mainHeader: String = "",
        @SerializedName("media_limit")
        val mediaLimit: String = "",
        @SerializedName("rank_bg_color")
        val rankBgColor: String = "",
        @SerializedName("rank_bg_image")
        val rankBgImage: String = "",
        @SerializedName("rank_category")
        val rankCategory: String = "",
        @SerializedName("share_image")
        val shareImage: String = "",
        @SerializedName("share_intro")
        val shareIntro: String = "",
        @SerializedName("share_title")
        val shareTitle: String = "",
        @SerializedName("sub_header")
        val subHeader: String = "",
        @SerializedName("switch_premium")
        val switchPremium: String = "",
        @SerializedName("vote_coins")
        val voteCoins: Int = 0,
        @SerializedName("votes_rule")
        val votesRule: String = ""
    )

    // The created_at, updated_at and deleted_at values are plain Int fields that default to 0. The
    // code neither converts nor checks them.
    data class Category(
        @SerializedName("created_at")
        val createdAt: Int = 0,
        @SerializedName("deleted_at")
        val deletedAt: Int = 0,
        val id: Int = 0,
        val name: String = "",
        @SerializedName("name_key")
        val nameKey: String = "",
        @SerializedName("updated_at")
        val updatedAt: Int = 0
    )
}
