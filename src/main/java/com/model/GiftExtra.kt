/*
 * Gson-mapped pair of a gift log and its coin record.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class GiftExtra(
    @SerializedName("gift") val gift: GiftLog,
    @SerializedName("coin") val coin: Coin
)
