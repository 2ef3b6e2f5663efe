/*
 * Holds one JSON record that Gson maps field by field using the key in each @SerializedName, with
 * custom and face read and written through RawStringJsonAdapter rather than Gson's default String
 * handling.
 */
package com.model

import com.belviria.common.json.RawStringJsonAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Every property except point has a default, so direct constructor calls must pass point; face and
 * point are the only nullable properties.
 */
data class FacesItem(
    @field:SerializedName("cover")
    val cover: String = "",
    @field:SerializedName("group_id")
    val groupId: Int = 0,
    @field:SerializedName("name")
    val name: String = "",
    @field:SerializedName("play_seconds")
    val playSeconds: Int = 0,
    @field:SerializedName("delay_seconds")
    val delaySeconds:Int = 0,
    @field:SerializedName("id")
    val id: Int = 0,
    @field:SerializedName("created_by")
    val createdBy: String = "",
    @field:SerializedName("pic")
    val pic: String = "",
    @field:SerializedName("custom")
    @field:JsonAdapter(RawStringJsonAdapter::class)
    val custom: String = "",
    @field:SerializedName("face")
    @field:JsonAdapter(RawStringJsonAdapter::class)
    val face: String? = null,
    @field:SerializedName("point")
    val point: List<Int>?,
    @field:SerializedName("type")
    val type: String = ""
)
