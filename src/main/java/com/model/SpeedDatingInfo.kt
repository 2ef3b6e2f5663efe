/*
 * Holds one speed-dating user profile read from JSON by Gson. Each property is bound to its JSON
 * key through @SerializedName, so the Kotlin names can differ from the names in the JSON. The
 * class adds no behaviour beyond what a Kotlin data class generates.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The uid property accepts either an "id" or a "uid" key, and if both appear Gson keeps the one it
 * reads last. Flags are typed differently: isFav is a String, while userStatus and canFreeChat are
 * Ints, so any checks on them must match each type.
 */
data class SpeedDatingInfo(
    @SerializedName(value = "id", alternate = ["uid"]) val uid: Int,
    @SerializedName(value = "home_id") val roomId: Int,
    @SerializedName(value = "nickname") val nickname: String,
    @SerializedName(value = "city") val city: String,
    @SerializedName(value = "job") val job: String,
    @SerializedName(value = "is_fav") val isFav: String,
    @SerializedName(value = "avatar") val avatar: String,
    @SerializedName(value = "detail_height") val detail_height: String,
    @SerializedName(value = "sign") val sign: String,
    @SerializedName(value = "gender") val gender: Int,
    @SerializedName(value = "age") val age: Int,
    @SerializedName(value = "user_status") val userStatus: Int,
    @SerializedName(value = "country") val country: String,
    @SerializedName(value = "country_number") val countryNumber: String,
    @SerializedName(value = "dating_cover") val datingCover: String?,
    @SerializedName(value = "dating_next_time") val datingNextTime: Int,
    @SerializedName(value = "dating_ann") val datingAnn: String,
    @SerializedName(value = "video_chat_price") val videoChatPrice: Int,
    @SerializedName(value = "video_chat_jia_text") val videoChatJiaText: String?,
    @SerializedName(value = "dating_server_topic") val datingServerTopic: List<String>,
    @SerializedName(value = "show_filename") val showFileName: String?,
    @SerializedName(value = "video_chat_free_times") val freeCount: Int,
    @SerializedName(value = "can_free_chat") val canFreeChat: Int,
) : BaseResponseMode(), Serializable
