/*
 * Models one progress icon record that Gson fills from JSON using each SerializedName key.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * All defaults let Kotlin generate a no-argument constructor.
 */
data class ItemProgressIconEntity(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name_key")
    val name_key: String = "",
    @SerializedName("static_pic")
    val static_pic: String = "",
    @SerializedName("resource")
    val resource: String = "",
    @SerializedName("resource_webp")
    val resource_webp: String = ""

)
