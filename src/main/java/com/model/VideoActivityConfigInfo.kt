/*
 * Holds a video activity's configuration as plain data with nested attribute and category records,
 * all Java-serializable so the whole tree can be written as one object.
 */
package com.model

import java.io.Serializable

/**
 * Only apply_users and picture_length default to 0; every other parameter is nullable but has no
 * default, so callers must still pass it, possibly as null.
 */
data class VideoActivityConfigInfo(
    var apply_users: Int = 0,
    var attrs: Attrs?,
    var category: com.model.VideoActivityConfigInfo.Category?,
    var default_cover: String?,
    var desc: String?,
    var end_date: Int?,
    var example_video: String?,
    var gender: Int?,
    var id: Int?,
    var img: String?,
    var input_placeholder: String?,
    var main_header: String?,
    var media_limit: Int?,
    var number_of_awards: Int?,
    var official_avatar: String?,
    var official_nickname: String?,
    var official_uid: String?,
    var star_date: Int?,
    var state: Int?,
    var season_state: Int?,
    var tag: String?,
    var vote_coins: Int?,
    var rank_url: String?,
    var votes_rule: String?,
    var picture_length:Int=0
) : Serializable {
    /**
     * Must stay Serializable because the outer record holds it in a field, or serializing that
     * record throws NotSerializableException. gender, media_limit and vote_coins are strings here
     * but Int in the outer record.
     */
    data class Attrs(
        var countries: List<String>?,
        var default_cover: String?,
        var desc: String?,
        var example_video: String?,
        var gender: String?,
        var img: String?,
        var input_placeholder: String?,
        var jumbotron_img: String? = null,
        var main_header: String?,
        var media_limit: String?,
        var rank_bg_color: String?,
        var rank_bg_image: String?,
        var vote_coins: String?,
        var votes_rule: String?
    ) : Serializable

    /**
     * Serializable for the same reason as Attrs.
     */
    data class Category(
        var created_at: Int?,
        var deleted_at: Int?,
        var id: Int?,
        var name: String?,
        var name_key: String?,
        var updated_at: Int?
    ) : Serializable
}
