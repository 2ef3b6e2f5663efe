package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//背景图片
data class Attrs(
    @SerializedName("background") val background: String? = null,
    @SerializedName("image_bg_pag") val imageBgPag: String? = null,
    @SerializedName("image_bg_pag_rtl") val imageBgPagRtl: String? = null,
): Serializable
