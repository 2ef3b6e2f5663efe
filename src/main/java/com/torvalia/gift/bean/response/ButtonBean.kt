package com.torvalia.gift.bean.response

/**
 * Description:礼物特征 - 按钮
 */
data class ButtonBean(
        val text: String,
        val action: String
)
