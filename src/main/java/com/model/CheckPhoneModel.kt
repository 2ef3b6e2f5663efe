/*
 * Gson model of a phone-check response: the object under "data" is parsed into the nested Data,
 * next to the fields inherited from BaseResponseMode.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class CheckPhoneModel(
    @SerializedName("data") val data: Data
) : BaseResponseMode() {
    /**
     * exists and has_passwd arrive as integers, not booleans.
     */
    data class Data(
        @SerializedName("exists") val exists: Int,
        @SerializedName("has_passwd") val hasPasswd: Int,
        val userid: String? = null,
        val phone: String? = null,
        val email: String
    )
}
