/*
 * Gson target for a payload whose levels list defaults to empty.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class RawGiftLevelBean(
    @SerializedName("levels")
    val levels: List<GiftLevelBean> = emptyList()
)
