package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * globalSwitch is the only mutable field; list may be null, so read it null-safely.
 */
data class LiveTagsEntity(
    @SerializedName("list")
    val list: List<ListEntity>?,
    @SerializedName("global_switch")
    var globalSwitch: Int = 0, //功能总开关
    @SerializedName("show_global_switch")
    val showGlobalSwitch: Int = 0 //是否展示功能开关
) : Serializable {

    // 获取默认标签 ID, 如果 list 为 null 或 list 或 childs 为空, 则返回 -1
    fun getDefaultTagId(): Int {
        return list?.getOrNull(0)?.childs?.getOrNull(0)?.id ?: -1
    }
}
