/*
 * Holds one country code entry read from JSON.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CountryCodeEntity(
    @SerializedName("short")
    val shortName: String = "",
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("translation_name")
    val translationName: String = "",
    @SerializedName("pinyin")
    val pinyin: String="",
    var indicator:String=""
): Serializable{
}
