/*
 * Describes the outcome of sending a gift as Gson parses it: the effect URL, combo flags, the
 * remaining count, the sender's wealth-level progress and luck-pool data.
 */
package com.torvalia.gift.bean.response

import com.google.gson.annotations.SerializedName

data class GiftInfoBean(
    /**礼物特效Url*/
    val effect: String = "",
    /**礼物发送后是否重置*/
    val luxury: Int = 0,
    /**礼物是否可以连击*/
    val combo: Int = 0,
    /**送礼成功后礼物剩余数量*/
    @SerializedName("combo_number")
    val comboNumber: Int = 0,
    /**用户财富等级*/
    @SerializedName("user_wealth_level")
    val userWealthLevel: Int = 0,
    /**下一级等级*/
    @SerializedName("user_wealth_next_level")
    val userWealthNextLevel: Int = 0,
    /**达到下一级财富等级最大百分比*/
    @SerializedName("user_wealth_level_percent")
    val userWealthLevelPercent: String = "",
    @SerializedName("wealth_next_level_need_coins")
    /**达到下一级财富等级最大所需珠宝*/
    val wealthNextLevelNeedCoins: String = "",
    @SerializedName("max_luck_pool_data")
    val luckPool: List<LuckyPoolBean>? = null
)
