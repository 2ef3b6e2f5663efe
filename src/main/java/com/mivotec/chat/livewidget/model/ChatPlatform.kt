package com.mivotec.chat.livewidget.model

import com.belviria.common.constants.ShareChannel

/**
 * One entry of the share dialog's platform row: its label, its drawable resource id and the
 * channel a tap shares to.
 */
data class ChatPlatform(
    val name: String,
    val icon: Int,
    val channel: ShareChannel
)
