/*
 * Holds one level option mapped from JSON by Gson, with selected kept as an integer.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class GiftLevelBean(
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("selected")
    val selected: Int = 0
)
