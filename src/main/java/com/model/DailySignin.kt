/*
 * Holds daily sign-in data read from JSON.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * todayChecked is a var, so it can change after parsing.
 */
data class DailySignin(
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("today_checked")
    var todayChecked: Int = 0,
    @SerializedName("action")
    val action: String = ""
) : Serializable {
}
