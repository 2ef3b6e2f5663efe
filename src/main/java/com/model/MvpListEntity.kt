/*
 * Gson fills two nullable UserInfo lists from the JSON keys mine and her.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class MvpListEntity(
    @SerializedName("mine")
    val mine: List<UserInfo>?,
    @SerializedName("her")
    val her: List<UserInfo>?
)
