/*
 * Describes one entry point, read from JSON whose snake_case keys map to fields through
 * SerializedName.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so absent keys keep them, such as isShow 0.
 */
data class Entrance(
    @SerializedName(value = "type") var type: String? = null,
    @SerializedName(value = "is_show") var isShow: Int = 0,
    @SerializedName(value = "name") var name: String = "",
    @SerializedName(value = "icon") val icon: String = "",
    @SerializedName(value = "action") val action: String? = null
) : Serializable
