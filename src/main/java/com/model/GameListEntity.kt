package com.model

import com.google.gson.annotations.SerializedName

/** One game of the live room's game list. */
data class GameListEntity(
    @SerializedName("pic") val pic: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("id") val id: String = "",
)
