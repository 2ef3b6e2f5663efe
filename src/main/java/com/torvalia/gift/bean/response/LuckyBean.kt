/*
 * Gson response model for a lucky gift, where @SerializedName maps snake_case JSON keys onto
 * camelCase properties and unannotated fields use their own names.
 */
package com.torvalia.gift.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Only button and bigWinMsgHistory are nullable, so callers must handle their absence.
 */
data class LuckyBean(
    val topic: List<String>,
    val gift: LuckyGiftBean,
    val button: ButtonBean?,
    @SerializedName("top_win_msg_history")
    val topWinMsgHistory: List<LuckyMsgBean>,
    @SerializedName("big_win_msg_history")
    val bigWinMsgHistory: LuckyMsgBean?,
    @SerializedName("win_msg_history")
    val winMsgHistory: List<LuckyMsgBean>,
    @SerializedName("pool_list")
    val poolList: List<LuckyPoolBean>,
    @SerializedName("max_pool_list")
    val maxPoolList: List<LuckyPoolBean>
)
