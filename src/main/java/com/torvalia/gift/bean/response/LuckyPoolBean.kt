package com.torvalia.gift.bean.response

import com.google.gson.annotations.SerializedName

/**
 * One prize pool of a lucky gift: its icon and full-screen animation, the prize text, and how far
 * it is filled (percent as text, 0 to 100, plus the text shown for it).
 */
data class LuckyPoolBean(
    val pic: String = "",
    @SerializedName("full_pic")
    val fullPic: String = "",
    @SerializedName("prize_text")
    val prizeText: String = "",
    val percent: String = "0",
    @SerializedName("percent_text")
    val percentText: String = ""
)
