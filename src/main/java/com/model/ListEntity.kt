package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps
 * the defaults for keys missing from JSON.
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
    val childs: List<ChildsItem?>? = null,

    var checked: Boolean = false
) : Serializable
