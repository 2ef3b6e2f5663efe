package com.mivotec.chat.refactor.module.live.liveBottomTool.eneity

import com.google.gson.annotations.SerializedName

/**
 * One animation/notification effect the user can switch off in a room (room/msg-display-options).
 * The switch is stored under "<type>_off"; img is the help picture.
 */
data class MsgDisplayOptionsEntity(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("img")
    val img: String = ""
)
