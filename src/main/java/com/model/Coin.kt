/*
 * Gson model holding the CoinFrom and CoinTo parts, read from "from" and "to".
 */
package com.model

import com.google.gson.annotations.SerializedName

data class Coin(
    @SerializedName("from")
    val from: CoinFrom,
    @SerializedName("to")
    val to: CoinTo
)
