package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 视频礼物
 */
data class VideoGiftEntity(
    @SerializedName("can_add_like")
    var canAddLike: Int = 0,
    @SerializedName("add_like")
    var addLike: Int = 0,
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("name")
    val name: String ="",
    @SerializedName("icon")
    val icon: String="",
    @SerializedName("id")
    val id: Int=0
) : Serializable
