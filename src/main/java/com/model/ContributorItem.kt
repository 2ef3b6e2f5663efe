/*
 * Holds one contributor entry parsed from JSON, with each @SerializedName annotation binding a
 * snake_case key to a camelCase property; Serializable lets an entry pass through Java
 * serialization.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except vipData has a default, so vipData is the only argument a caller must pass,
 * and its type allows null.
 */
data class ContributorItem(
    @SerializedName("user_status")
    val userStatus: Int = 0,
    @SerializedName("gender")
    val gender: Int = 0,
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("vip_data")
    val vipData: VipData?,
    @SerializedName("uid")
    val uid: Int = 0,
    @SerializedName("gap_text")
    val gapText: String = "",
    @SerializedName("country_number")
    val countryNumber: String = "",
    @SerializedName("can_get_prize")
    val canGetPrize: String = "",
    @SerializedName("on_the_list")
    val onTheList: Int = 0,
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("rank")
    val rank: Int = 0,
    @SerializedName("button_click")
    val buttonClick: String = "",
    @SerializedName("live_level")
    val liveLevel: String = "",
    @SerializedName("button_text")
    val buttonText: String = "",
    @SerializedName("wealth_level")
    val wealthLevel: String = "",
    @SerializedName("age")
    val age: Int = 0
) : Serializable {

}
