/*
 * Serializable avatar status; status and url map to same-named JSON keys, since only statusText is
 * annotated.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AvatarStateBean(
        val status: String,
        @SerializedName("status_text") val statusText: String,
        val url: String
) : Serializable
