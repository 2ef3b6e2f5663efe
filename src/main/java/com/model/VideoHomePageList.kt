package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 主页列表
 */
data class VideoHomePageList(@SerializedName("list") val list: List<Dynamic>?) : Serializable
