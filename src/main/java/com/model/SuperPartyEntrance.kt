/*
 * Holds the isShow, name, icon and action fields that SuperParty also carries, under the same JSON
 * keys and defaults.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuperPartyEntrance(
        @SerializedName("is_show")
        var isShow: Int = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("icon")
        val icon: String = "",
        @SerializedName("action")
        val action: String? = null
) : Serializable
