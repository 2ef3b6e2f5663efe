/*
 * Holds one language entry parsed from JSON.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * code and countryNumber are mutable after parsing; name is not.
 */
data class LanguageEntity(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("country_number")
    var countryNumber: String = ""

)
