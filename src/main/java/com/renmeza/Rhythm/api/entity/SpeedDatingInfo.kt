/*
 * Maps one user's dating and video-chat profile from JSON through Gson, and several fields also
 * accept a second key name (for example "uid" for "id" and "room_cover" for "dating_cover"). It
 * extends BaseResponseMode and is Serializable, so it can travel as one object. Its helpers work
 * only on the stored fields: two split the price text into an amount and a unit, and one decides
 * whether a live room is shown.
 */
package com.renmeza.Rhythm.api.entity

import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode

import java.io.Serializable

data class SpeedDatingInfo(
    @SerializedName(value = "id", alternate = ["uid"])
    val uid: Int,
    @SerializedName(value = "home_id")
    val roomId: Int,
    @SerializedName(value = "nickname")
    val nickname: String,
    @SerializedName(value = "city")
    val city: String,
    @SerializedName(value = "job")
    val job: String,
    @SerializedName(value = "is_fav")
    val isFav: String,
    @SerializedName(value = "avatar")
    val avatar: String,
    @SerializedName(value = "detail_height")
    val detail_height: String,
    @SerializedName(value = "sign")
    val sign: String,
    @SerializedName(value = "gender")
    val gender: Int,
    @SerializedName(value = "age")
    val age: Int,
    @SerializedName(value = "user_status")
    var userStatus: Int,
    @SerializedName(value = "country")
    val country: String,
    @SerializedName(value = "country_number")
    val countryNumber: String,
    @SerializedName(value = "dating_cover", alternate = ["room_cover"])
    val datingCover: String?,
    @SerializedName(value = "dating_next_time")
    val datingNextTime: Int,
    @SerializedName(value = "dating_ann")
    val datingAnn: String,
    @SerializedName(value = "video_chat_price")
    val videoChatPrice: String,
    @SerializedName(value = "video_chat_jia_text")
    val videoChatJiaText: String?,
    @SerializedName(value = "dating_server_topic")
    val datingServerTopic: List<String>,
    @SerializedName(value = "show_filename")
    val showFileName: String?,
    @SerializedName(value = "free_cards", alternate = ["video_chat_free_times"])
    val freeCount: Int,
    @SerializedName(value = "can_free_chat")
    val canFreeChat: Int,
    @SerializedName(value = "live_level")
    val liveLevel: Int,
    @SerializedName(value = "master_video")
    val masterVideo: Int,
    @SerializedName(value = "history_chat_times")
    val datingCount: Int,
    @SerializedName(value = "room_server")
    val roomServer: String,
) : BaseResponseMode(), Serializable {

    // Returns the text before the first "/" in videoChatJiaText, so "20/min" gives "20" and
    // "20/min/x" also gives "20". When that text is null or has no "/", it falls back to
    // videoChatPrice.
    fun getFormatVideoPrice(): String {
        val list = videoChatJiaText?.split("/")
        if (list.isNullOrEmpty())
            return videoChatPrice
        if (list.size <= 1)
            return videoChatPrice
        return list[0]
    }

    // Splits the same text as getFormatVideoPrice and puts a slash back in front of the second
    // segment, so "20/min" gives "/min". With null text or no "/", it returns the default "/min".
    fun getFormatVideoPriceUnit(): String {
        val list = videoChatJiaText?.split("/")
        if (list.isNullOrEmpty())
            return "/min"
        if (list.size <= 1)
            return "/min"
        return "/${list[1]}"
    }

    // Requires userStatus 3, or userStatus 6 together with masterVideo 1, and then a roomServer
    // exactly equal to "agora". For example, status 6 with masterVideo 0 gives false whatever the
    // server is.
    fun isShowLiveRoom(): Boolean {
        val show1 = (userStatus in listOf(3))
        val show2 = (userStatus in listOf(6) && masterVideo == 1)
        if (!(show1 || show2)) {
            return false
        }
        return roomServer == "agora"
    }

}
