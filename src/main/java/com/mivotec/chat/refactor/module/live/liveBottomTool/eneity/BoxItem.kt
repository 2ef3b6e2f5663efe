package com.mivotec.chat.refactor.module.live.liveBottomTool.eneity

import com.google.gson.annotations.SerializedName

/**
 * One tool of the room's bottom "more" panel. type names the tool ("video", "pk", "reward"…);
 * resImg is the local icon the panel picks for it, 0 to show the server's icon instead. A tool is
 * listed only when isShow is 1; action or url is the page a web tool opens.
 */
data class BoxItem(
    @SerializedName("icon")
    var icon: String = "",
    var resImg: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("action")
    var action: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("is_show")
    var isShow: Int = 0,
    @SerializedName("url")
    var url: String = ""
) {
    /**
     * On/off state of a switch tool, e.g. screen recording (1 on).
     */
    @SerializedName("status")
    var status: Int? = null
}
