/*
 * Holds one gift entry mapped from JSON by Gson, with the price and id kept as strings. It
 * implements Java Serializable so it can be stored in a Bundle or an Intent.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftListItem(
    @SerializedName("filename")
    val filename: String = "",
    @SerializedName("price")
    val price: String = "",
    @SerializedName("gift_id")
    val giftId: String = "",
    @SerializedName("gift_name")
    val giftName: String = "",
    @SerializedName("name")
    val name: String = ""
) : Serializable
