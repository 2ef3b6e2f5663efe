/*
 * Describes one tag attached to a chat message user, decoded from JSON and Serializable so it can
 * be written as a Java object stream.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so a missing key keeps its default. Only type is var and can be
 * reassigned.
 */
data class ChatMsgUserTag(
    @SerializedName("type") var type: String = "",
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("is_pag") val isPag: Int = 0,
    @SerializedName("img") val img: String = "",
    @SerializedName("res") val res: Int = 0,
    @SerializedName("pop_key") val popKey: String = "",
    @SerializedName("action") val action: String? = null,
) : Serializable
