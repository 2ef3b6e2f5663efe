/*
 * Describes a progress icon read by Gson, mapping snake_case JSON keys to camelCase properties.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so Kotlin emits a no-arg constructor and absent keys keep empty
 * strings or zero.
 */
data class PkProgressIcon(
    val id:String = "",
    val name:String = "",
    @SerializedName("name_key")
    val nameKey:String = "",
    @SerializedName("level_limit")
    val levelLimit:Int = 0,
    @SerializedName("static_pic")
    val staticPic:String = "",
    @SerializedName("static_pic_gray")
    val staticPicGray:String = "",
    val resource:String = "",
    @SerializedName("resource_webp")
    val resourceWebp:String = "",
    val avatar:String = ""
    ) : Serializable
