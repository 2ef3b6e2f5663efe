/*
 * Holds four string fields mapped from JSON keys of the same names, each defaulting to empty.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java serialization.
 */
data class Action(
    @SerializedName("record") val record: String = "",
    @SerializedName("settings") val settings: String = "",
    @SerializedName("rule") val rule: String = "",
    @SerializedName("rank") val rank: String = ""
):Serializable
