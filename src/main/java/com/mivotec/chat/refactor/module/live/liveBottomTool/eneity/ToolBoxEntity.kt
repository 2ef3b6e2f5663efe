package com.mivotec.chat.refactor.module.live.liveBottomTool.eneity

import com.google.gson.annotations.SerializedName

/**
 * The live/toolbox answer: the room tools and the play (game) entries.
 */
data class ToolBoxEntity(
    @SerializedName("tools")
    val tools: Tools?,
    @SerializedName("play")
    val play: List<BoxItem>?
)
