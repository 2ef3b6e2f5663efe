package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A medal a user holds; imgActive is its lit icon.
 */
data class MedalItem(
    @SerializedName("img_active")
    val imgActive: String = ""
) : Serializable
