/*
 * Carries one scored entry decoded from JSON by Gson: a lucky score plus user and gift fields,
 * each bound to its snake_case key.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use. Keys
 * missing from the JSON keep 0 or an empty string, while an explicit JSON null still reaches the
 * String? fields.
 */
data class ScoreListItem(
    @SerializedName("luckyscore")
    val luckyscore: Int = 0,
    @SerializedName("uid")
    val uid: Int = 0,
    @SerializedName("gift_img")
    val giftImg: String? = "",
    @SerializedName("default_gift_img")
    val defaultGiftImg: String? = "",
    @SerializedName("gift_name")
    val giftName: String? = "",
    @SerializedName("gift_num")
    val giftNum: Int = 0,
    @SerializedName("percentage")
    val percentage: Int = 0,
    @SerializedName("gift_id")
    val giftId: Int = 0,
    @SerializedName("desc")
    val desc: String? = "",
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("avatar")
    val avatar: String = ""
): Serializable {

}
