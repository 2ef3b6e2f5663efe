package com.model

import com.google.gson.annotations.SerializedName

/**
 * 月度活动，预投票返回值
 */
data class MonthlyActivityPreVoteResult(
    @SerializedName("sub_code") val subCode: Int = 0,
    @SerializedName("sub_message") val subMessage: String = "",
    @SerializedName("task_url") val taskUrl: String = ""
)
