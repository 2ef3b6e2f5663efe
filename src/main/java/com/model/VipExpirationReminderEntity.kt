/*
 * Gson-mapped VIP expiry reminder: a message, a 0/1 show flag and a day count.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class VipExpirationReminderEntity(
    @SerializedName("msg")
    val msg: String = "",

    @SerializedName("is_show")
    val isShow: Int = 0, // 0:否 1:是

    @SerializedName("days")
    val days: Int = 0, // vip过期天数
)
