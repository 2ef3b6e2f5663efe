/*
 * A new-user gift's icon, text and title, which Gson fills from matching JSON keys.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class NewUserGift(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("title")
    val title: String
)
