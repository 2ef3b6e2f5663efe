/*
 * Holds the user's coin and wealth-level figures as read by Gson; since every parameter has a
 * default, Kotlin also emits a no-argument constructor.
 */
package com.torvalia.gift.bean.response

import com.google.gson.annotations.SerializedName

data class GiftUserBean(
        val coins: String = "",
        @SerializedName("wealth_level") val wealthLevel: Int = 0,
        @SerializedName("wealth_next_level") val wealthNextLevel: Int = 0,
        @SerializedName("wealth_level_percent") val wealthLevelPercent: String? = null,
        @SerializedName("wealth_next_level_need_coins") val wealthNextLevelNeedCoins: String = "",
        @SerializedName("demand_gift_show_state") val demandGiftShowState: String? = null
)
