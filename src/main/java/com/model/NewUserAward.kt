/*
 * Gson fills these fields from the JSON keys is_show, currentTimeMillis, ttl, icon and action.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isShow and currentTimeMillis are var, so they can be changed after parsing; Serializable allows
 * Java serialization.
 */
data class NewUserAward(
    @SerializedName("is_show")
    var isShow: Int = 0,
    @SerializedName("currentTimeMillis")
    var currentTimeMillis: Long = 0,
    @SerializedName("ttl")
    val ttl: Long = 0,
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("action")
    val action: String = ""
) : Serializable
