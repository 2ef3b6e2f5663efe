package com.bytedance.labcv.demo.ui.fragment.effect

import com.google.gson.annotations.SerializedName

/**
 * The cartoon stickers and whether the user may use them (has_privilege 1).
 */
data class EffectCartoonStickerBean(
    @SerializedName("has_privilege")
    val hasPrivilege: Int = 0,
    val list: List<EffectStickerBean>? = null,
)
