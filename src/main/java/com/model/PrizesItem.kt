/*
 * Serializable entry; id is non-null while icon and number are nullable, defaulting to empty.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrizesItem(
    @SerializedName("prize_icon") val prizeIcon: String? = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("prize_number") val prizeNumber: String? = ""
) : Serializable
