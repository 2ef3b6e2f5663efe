package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because childs has no default, Kotlin generates no no-arg constructor, so Gson skips defaults
 * and keys missing from JSON leave non-null fields null.
 */
data class ListEntity(
    @SerializedName("icon_x")
    val iconX: Int = 0,

    @SerializedName("icon_y")
    val iconY: Int = 0,

    @SerializedName("icon")
    val icon: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("bg_color")
    var bgColor: String? = null,

    @SerializedName("text_color")
    var textColor: String? = null,

    @SerializedName("is_hot")
    val isHot: String = "",

    @SerializedName("childs")
    val childs: List<ChildsItem?>?,

    var checked: Boolean = false
) : Serializable
