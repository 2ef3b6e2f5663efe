/*
 * Holds one integer point value read from the JSON "point" field.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class Face(
    @SerializedName("point")
    val point: Int = 0
)
