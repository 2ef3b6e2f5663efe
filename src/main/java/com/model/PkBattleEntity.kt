/*
 * Wraps an optional battle detail with an isShow flag and an action string from JSON.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class PkBattleEntity(
    @SerializedName("detail")
    val detail: PkBattleDetailEntity?,
    @SerializedName("is_show")
    val isShow: Int = 0,
    @SerializedName("action")
    val action: String = ""
)
