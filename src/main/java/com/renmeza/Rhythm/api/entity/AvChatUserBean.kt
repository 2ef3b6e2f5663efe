/*
 * Holds one chat user's profile, room and price data. The price helpers split the video price text
 * on "/", and the gender checks compare this user's gender with the gender stored in
 * PreferenceManager for the local user.
 */
package com.renmeza.Rhythm.api.entity

import com.belviria.common.data.PreferenceManager
import com.model.AvatarFrame
import com.model.InterestTagBean

data class AvChatUserBean(
    val uid: Int,
    val age: Int,
    val gender: Int,
    val avatar: String,
    val nickname: String,
    val country_number: String,
    var user_status: Int,
    val roomid: String,
    val room_cover: String,
    var room_server: String?,
    val dating_cover: String,
    val live_level: String,
    val wealth_level: String,
    val chat_jia: String,
    var is_free: Int,
    var free_cards: Int,
    val history_chat_times: Int,
    val dating_success_rate: String,
    val channel: String = "",
    var is_fav: String,
    var master_video: Int = 0,
    var video_chat_jia_text: String?,
    var is_accost: Int = 0,
    var is_new_usr: Int = 0,
    var avatar_frame: AvatarFrame? = null,
    var accost_msg_content:String? = null,
    var show_country: String? = null,
    var geo_city: String? = null,
    var honor_tags: ArrayList<AvChatUserTag>? = null,
    var tag_list: List<InterestTagBean.Tag>? = null
) {
    /**
     * Returns the text before the first "/", so "60/min" gives "60". Text without a "/" is
     * returned whole, and null gives "".
     */
    fun getFormatVideoPrice(): String {
        val priceTextArray = video_chat_jia_text?.split("/")
        return if (priceTextArray != null && priceTextArray.isNotEmpty()) {
            if (priceTextArray.size > 1) priceTextArray[0] else video_chat_jia_text ?: ""
        } else video_chat_jia_text ?: ""
    }

    fun getFormatVideoPriceUnit(): String {
        val priceTextArray = video_chat_jia_text?.split("/")
        return if (priceTextArray != null && priceTextArray.isNotEmpty()) {
            // "60/min" gives "/min", and "a/b/c" gives "/b". Text without a "/" and null text both
            // fall back to "/min".
            if (priceTextArray.size > 1) "/" + priceTextArray[1] else "/min"
        } else "/min"
    }

    val girlToBoy: Boolean
    get() {
        // True only when the stored user gender is 2 and this user's gender is 1.
        return PreferenceManager.getInstance().userGender == 2 && gender == 1
    }

    val sameSex: Boolean
    get() {
        return PreferenceManager.getInstance().userGender == gender
    }

    fun isAnchor(): Boolean {
        // Compares uid, as decimal text, with roomid as a string.
        return uid.toString() == roomid
    }

    val isShowLiveRoom: Boolean
    get() {
        val isLivingAnchor = user_status == 3
        val isOnCall = user_status == 6 && master_video == 1
        // Status 3, or status 6 with master_video 1, must also have room_server equal to "agora"
        // to return true.
        if (!isLivingAnchor && !isOnCall) {
            return false
        }
        return room_server == "agora"
    }
}
