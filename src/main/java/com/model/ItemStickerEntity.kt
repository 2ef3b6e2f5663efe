/*
 * Models one sticker record that Gson fills from JSON by SerializedName keys.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Without arguments, strings start empty and both Ints start at zero.
 */
data class ItemStickerEntity(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("filename")
    val filename: String = "",
    @SerializedName("sticker_resource")
    val sticker_resource: String = "",
    @SerializedName("sticker_name")
    val sticker_name: String = "",
    @SerializedName("sticker_time")
    val sticker_time: Int = 0
)
