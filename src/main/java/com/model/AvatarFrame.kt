package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//头像框
data class AvatarFrame(
    @SerializedName("name") var name: String = "",
    @SerializedName("image") var image: String? = null,
    @SerializedName("image_pag") var image_pag: String? = null
): Serializable
