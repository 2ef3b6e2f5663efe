/*
 * Gson maps the snake_case auto-reply rule and tips JSON keys onto nullable strings.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class RuleAndTipsModel(
    @SerializedName("auto_reply_setting_rules")
    val autoReplySettingRules: String?,
    @SerializedName("auto_reply_setting_tips")
    val autoReplySettingTips: String?
):BaseResponseMode()
