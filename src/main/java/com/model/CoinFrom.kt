/*
 * Gson-mapped sender record: uid, held coins and coins, all kept as strings.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class CoinFrom(
         @SerializedName("uid")
         val uid: String = "",
         @SerializedName("has_coins")
         val hasCoins: String = "",
         @SerializedName("coins")
         val coins: String = ""
)
