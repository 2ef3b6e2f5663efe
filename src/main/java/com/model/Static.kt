/*
 * Holds three integer statistics that Gson reads from the JSON keys total, winScore and winRate.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class Static(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("winScore")
    val winScore: Int = 0,
    @SerializedName("winRate")
    val winRate: Int = 0
)
