/*
 * Gson maps snake_case JSON keys onto these fields; the end_at and end_day values stay unparsed
 * strings.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class WardData (
    @SerializedName("end_at") val endAt:String,
    @SerializedName("end_day") val endDay:String,
    @SerializedName("level") val level:Int,
    @SerializedName("name") val name:String
)
