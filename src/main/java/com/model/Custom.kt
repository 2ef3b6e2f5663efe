/*
 * Holds an action, color and title read from JSON; none has a default.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class Custom(
    @SerializedName("action")
    val action: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("title")
    val title: String
)
