/*
 * One PK configuration from JSON: corner strings, a name, an Int default flag, a type code, and a
 * master coin value kept as a string.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class PkConfigEntity(
    @SerializedName("upper_left")
    val upperLeft: String = "",

    @SerializedName("upper_right")
    val upperRight: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("is_default")
    val isDefault: Int = 0,

    @SerializedName("type_code")
    val typeCode: Int = 0,

    @SerializedName("master_coin")
    val masterCoin: String = ""
)
