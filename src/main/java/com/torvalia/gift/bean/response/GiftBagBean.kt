/*
 * Holds one backpack gift entry that Gson fills from JSON, with a display count that shortens long
 * numbers.
 */
package com.torvalia.gift.bean.response

import com.google.gson.annotations.SerializedName

data class GiftBagBean(
    /**背包ID**/
    var id: String = "",
    /**背包礼物数量**/
    var number: String = "",
    /**背包礼物有效期**/
    @SerializedName("valid_days")
    var validDays: String = "",
    /**背包礼物 横幅Effect 展示Bean**/
    var item: BagItemBean? = null
) {
    /** 超过7位时去掉末四位并以"w"表示 */
    val formatNumber: String
        get() = if (number.length > 7) {
            "${number.substring(0, number.length - 4)}w"
        } else {
            // The check counts characters, not value: "12345678" becomes "1234w", while "1234567"
            // stays unchanged.
            number
        }
}
