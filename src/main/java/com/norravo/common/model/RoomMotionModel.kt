/*
 * Holds a room motion payload as Gson maps it from JSON keys; only point lacks a default, so
 * direct construction must pass it.
 */
package com.norravo.common.model

import com.google.gson.annotations.SerializedName

data class RoomMotionModel(
        @SerializedName("cover") val cover: String = "",
        @SerializedName("length") val length: Long = 0,
        @SerializedName("id") val id: String = "",
        @SerializedName("pic") val pic: String? = null,
        @SerializedName("text") val text: String = "",
        @SerializedName("created_by") val createdBy: String = "",
        @SerializedName("point") val point: List<Int>?
)
