/*
 * Gson maps the JSON keys code and show_selection onto these nullable fields.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class LocationCode(
    @SerializedName("code")
    val locationCode: String? = "",
    @SerializedName("show_selection")
    val showSelection: Int? = 0,
)
