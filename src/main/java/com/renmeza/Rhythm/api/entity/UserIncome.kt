/*
 * Holds income amounts read from JSON through Gson; isShowFloatWindow treats only the value 1 as
 * true.
 */
package com.renmeza.Rhythm.api.entity

import com.google.gson.annotations.SerializedName

data class UserIncome(
    @SerializedName(value = "money")
    var money: String?,
    @SerializedName(value = "dollar")
    var dollar: String?,
    @SerializedName(value = "show_float_window")
    var showFloatWindow: Int,
) {

    fun isShowFloatWindow() = showFloatWindow == 1

}
