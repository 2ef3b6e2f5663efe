package com.model

import com.google.gson.annotations.SerializedName

/** live/chartlet: the room stickers offered to the anchor. */
data class ChartLetEntity(
    @SerializedName("list") val list: MutableList<ListItem>? = null,
)
