/*
 * Holds a pre-join reply: a sub code, its message and a task URL.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Absent keys default to 0 and empty strings.
 */
data class MonthlyActivityPreJoinResult(
    @SerializedName("sub_code") val subCode: Int = 0,
    @SerializedName(value = "sub_message") val subMessage: String = "",
    @SerializedName(value = "task_url") val taskUrl: String = ""
)
