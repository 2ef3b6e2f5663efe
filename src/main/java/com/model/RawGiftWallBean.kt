/*
 * Gson target for a gift wall payload, holding gift log entries, owned and total counts, and a
 * rule link string.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class RawGiftWallBean(
    @SerializedName("list")
    val list: List<GiftLogV2> = emptyList(),

    @SerializedName("owned_count")
    val ownedCount: Int = 0,

    @SerializedName("total_count")
    val totalCount: Int = 0,

    @SerializedName("rule_link")
    val ruleLink: String = ""
)
