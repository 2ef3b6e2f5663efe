/*
 * Gson model of a single gift entry, with empty-string or zero defaults for every property.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class SubGift(
    @SerializedName("filename")
    val filename: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = ""
)
