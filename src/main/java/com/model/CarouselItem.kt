/*
 * Gson-mapped carousel entry; because every parameter has a default, missing JSON keys keep 0 or
 * empty strings.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class CarouselItem(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("body")
    val body: String = "",
    @SerializedName("titleKey")
    val titleKey: String = "",
)
