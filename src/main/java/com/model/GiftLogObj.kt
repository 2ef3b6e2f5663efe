/*
 * Gson fills both lists from the "list" and "sets" keys, and each is empty when its key is absent.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class GiftLogObj(
    @SerializedName("list")
    val giftLogList: List<GiftLogV2> = emptyList(),
    @SerializedName("sets")
    val giftLogSuitList: List<GiftSuit> = emptyList()
)
