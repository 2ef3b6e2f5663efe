/*
 * Serializable record mapped by Gson, keys matching property names exactly.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrizePool(
    @SerializedName("icon") val icon: String = "",
    @SerializedName("bgImg") val bgImg: String = "",
    @SerializedName("winnerId") val winnerId: String = "",
    @SerializedName("winScore") val winScore: String = "",
    @SerializedName("picked") val picked: Int = 0
) : Serializable
