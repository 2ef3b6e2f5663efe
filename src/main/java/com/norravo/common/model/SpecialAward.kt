/*
 * Gson-mapped record pairing a user id with a coin count.
 */
package com.norravo.common.model

import com.google.gson.annotations.SerializedName

data class SpecialAward(
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("coins")
    val coins: Long = 0L
)
