/*
 * Gson-mapped notice whose properties take their JSON keys from @SerializedName, with defaults for
 * every field; Serializable allows standard Java serialization.
 */
package com.model

import com.belviria.common.json.RawStringJsonAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only countdown is mutable, so it can change after parsing; to_user_id defaults to -1, and custom
 * is read through RawStringJsonAdapter and defaults to null.
 */
data class PkKillNoticeEntity(
    @SerializedName("role_type")
    val role_type: Int = 0,
    @SerializedName("title_key")
    val title_key: String = "",
    @SerializedName("message_body_key")
    val message_body_key: String = "",
    @SerializedName("countdown")
    var countdown: Int = 0,
    @SerializedName("to_user_id")
    val to_user_id: Int = -1,
    @SerializedName("custom")
    @JsonAdapter(RawStringJsonAdapter::class)
    val custom: String? = null,
) : Serializable
