/*
 * Holds party display settings read from JSON: Gson maps each snake_case key to its property, and
 * Serializable lets instances pass through Java serialization.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Gson can build through the no-argument constructor and absent
 * keys stay empty, with isShow 0 and action null; only isShow and name can be reassigned.
 */
data class SuperParty(
        @SerializedName("owner_icon")
        val ownerIcon: String = "",
        @SerializedName("seat_icon_rtl")
        val seatIconRtl: String = "",
        @SerializedName("seat_icon")
        val seatIcon: String = "",
        @SerializedName("border_icon_4")
        val borderIcon4: String = "",
        @SerializedName("border_icon_6")
        val borderIcon6: String = "",
        @SerializedName("border_icon_9")
        val borderIcon9: String = "",
        @SerializedName("text_color")
        val textColor: String = "",
        @SerializedName("stroke_color")
        val strokeColor: String = "",
        @SerializedName("rule_action")
        val ruleAction: String = "",
        @SerializedName("is_show")
        var isShow: Int = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("icon")
        val icon: String = "",
        @SerializedName("action")
        val action: String? = null
) : Serializable
