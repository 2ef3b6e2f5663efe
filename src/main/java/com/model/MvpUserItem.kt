/*
 * Gson maps four JSON string keys; every parameter has a default, so missing keys keep their
 * defaults.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class MvpUserItem(
    @SerializedName("score")
    val score: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("avatar")
    val avatar: String = ""
)
