/*
 * Describes one gift set read by Gson: its member entries, a collected tally beside allCount, and
 * plain string fields for colors, the background image, and the rule icon and link.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * All eleven parameters have defaults, so any key absent from the JSON leaves an empty list, an
 * empty string or 0.
 */
data class GiftSuit(
    @SerializedName("list")
    val list: List<SubGiftSuit> = emptyList(),
    @SerializedName("name")
    val name: String = "",
    @SerializedName("all_count")
    val allCount: Int = 0,
    @SerializedName("collected")
    val collected: Int = 0,
    @SerializedName("bg_image")
    val bgImage: String = "",
    @SerializedName("bg_color")
    val bgColor: String = "",
    @SerializedName("item_color")
    val itemColor: String = "",
    @SerializedName("text_color")
    val textColor: String = "",
    @SerializedName("title_color")
    val titleColor: String = "",
    @SerializedName("rule_icon")
    val ruleIcon: String = "",
    @SerializedName("rule_link")
    val ruleLink: String = ""
)
