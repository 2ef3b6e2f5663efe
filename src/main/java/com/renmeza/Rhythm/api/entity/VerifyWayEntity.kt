/*
 * Carries type, key and value strings for Gson, and the constructor defaults each one to an empty
 * string.
 */
package com.renmeza.Rhythm.api.entity

import com.google.gson.annotations.SerializedName

data class VerifyWayEntity(
    @SerializedName("type")
    val type: String="",
    @SerializedName("key")
    val key: String="",
    @SerializedName("value")
    val value: String=""
)
