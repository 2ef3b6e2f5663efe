/*
 * Holds one user's profile, room, club, game and anonymity fields as a Serializable data class
 * built from JSON: SerializedName maps some JSON keys onto camelCase properties, and
 * RawStringJsonAdapter handles club_is_owner and is_op. The two derived members, clubLevel and
 * getUidValue, turn raw string fields into usable values when read.
 */
package com.model

import com.belviria.common.json.RawStringJsonAdapter
import com.belviria.common.utils.toIntFix
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and fields missing from the JSON keep these defaults.
 */
data class ReceiverUser(
    @SerializedName("advanced_fans")
    val advancedFans: Int = 0,
    var uid: String? = null,
    var is_new_usr: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    var room_id: String? = null,
    @SerializedName("avatar_frame")
    val avatarFrame: AvatarFrame?  = null,
    var gender: Int = 0,
    var rich_level: Int = 0,
    var top_level: Int = 0,
    var room_show_in:Int = 0,
    var user_wealth_next_level: Int=0,
    var user_wealth_level_percent: String? = null,
    var limo: RoomInBean.Limo? = null,
    val vip_data: VipData? = null,
    val friend_level: String? = null,
    val country_number: String? = null,
    // club
    var club_level: String? = null,
    var club_name: String? = null,
    var group_type: Int = 0,
    var trans: Int = 0,
    var club_group_id: String? = null,
    var club_group_avatars: List<String>? = null,
    var room_type: String? = null,
    var room_cover: String? = null,
    @JsonAdapter(RawStringJsonAdapter::class)
    var club_is_owner: String? = null,

    //是否管理员
    var is_admin: String? = null,
    @JsonAdapter(RawStringJsonAdapter::class)
    var is_op: String? = null,

    var honor_tags: List<ChatMsgUserTag>? = null,
    var game_max_fruit : String? = null,
    var game_max_fastthree : String? = null,
    var game_max_goldenflower : String? = null,
    var game_max_slotgame : String? = null,
    @SerializedName("anonymity")
    val anonymity: Anonymity? = null, ): Serializable {

    /**
     * A null club_level is replaced by the string "0" before toIntFix converts it, so null and "0"
     * give the same level.
     */
    val clubLevel : Int
        get() = (club_level?:"0").toIntFix()

    // uid without anything after the first "/"
    fun getUidValue() = uid?.run {
        // The check is > 0, not >= 0, so "123/4" becomes "123" while "/abc" is returned whole; a
        // uid without a slash is returned unchanged, and a null uid gives null.
        if (this.indexOf("/") > 0)this.substring(0, this.indexOf("/")) else this
    }

}
