/*
 * Serializable Gson model of one child entry: icon offsets, icon, name and id, plus a selection
 * flag.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChildsItem(
    @SerializedName("icon_x")
    val iconX: Int = 0,
    @SerializedName("icon_y")
    val iconY: Int = 0,
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("id")
    var id: Int = 0,
    var checked: Boolean = false
) : Serializable
