/*
 * Describes one bag item read from JSON, with snake_case keys mapped by SerializedName; every
 * parameter has a default, so Kotlin also generates a no-argument constructor.
 */
package com.torvalia.gift.bean.response

import com.google.gson.annotations.SerializedName

data class BagItemBean(
        val id: String = "",
        val name: String = "",
        val filename: String = "",
        val price: String = "",
        val intro: String = "",
        @SerializedName("tips_img")
        val tipsImg: String = "",
        @SerializedName("tips_action")
        val tipsAction: String = "",
        @SerializedName("send_number")
        val sendNumber: MutableList<String> = mutableListOf(),
        val effect: String = "",
        val exp: Int = 0,
        val combo: Int = 0
)
