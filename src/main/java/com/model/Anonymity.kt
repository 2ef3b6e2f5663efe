/*
 * Serializable pair of name number and avatar strings, each defaulting to empty.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Anonymity(
    @SerializedName("name_number") val nameNumber: String = "",
    @SerializedName("avatar") val avatar: String = ""
):Serializable
