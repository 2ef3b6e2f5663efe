/*
 * Holds one chat list entry for Gson, whose snake_case property names are used as the JSON keys.
 */
package com.model

import com.belviria.common.json.RawStringJsonAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Only draft and last_chat_text lack defaults; last_chat_text also accepts a JSON key named
 * content.
 */
data class ChatCompat(
    var uid: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var chat_type: String = "",
    var can_sort: Boolean = true,
    var sort: Int = 0,
    var last_time: Long = 0,
    var updated_at: Long = 0,
    var unreads: Int = 0,
    var is_online: Int = 0,
    var draft: String,
    @JsonAdapter(RawStringJsonAdapter::class)
    @SerializedName(value = "last_chat_text", alternate = ["content"])
    var last_chat_text: String?,
    var mute: Int = 0,
    var has_at_message: String = ""
)
