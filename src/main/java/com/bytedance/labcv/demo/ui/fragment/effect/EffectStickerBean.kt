/*
 * Describes one sticker effect entry. Gson maps the JSON key low_resource_path onto
 * lowResourcePath, and isLoading is the only field that can change.
 */
package com.bytedance.labcv.demo.ui.fragment.effect

import com.google.gson.annotations.SerializedName

data class EffectStickerBean(
    val name: String,
    val title: String,
    val icon: Any,
    val file: String?,
    @SerializedName("low_resource_path")
    val lowResourcePath: String? = "",
    val toast: String,
    val is_default: Int = 0,
    var isLoading: Boolean = false,
    val use_origin_frame: Int = 0
) {
}
