/*
 * Wraps Static and Match parts; SerializedName pins their Gson JSON keys to these names.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class MultiPkHistoryEntity(
    @SerializedName("static")
    val static: Static,
    @SerializedName("match")
    val match: Match
)
