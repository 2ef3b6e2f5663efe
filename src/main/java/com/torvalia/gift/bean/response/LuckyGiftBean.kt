/*
 * Gift details nested in LuckyBean, with price kept as a String and send_number read as a list of
 * integers.
 */
package com.torvalia.gift.bean.response

import com.google.gson.annotations.SerializedName

data class LuckyGiftBean(
    val id:String,
    val name:String,
    val filename:String,
    val price:String,
    val combo:Int,
    @SerializedName("send_number")
    val sendNumber:List<Int>
)
