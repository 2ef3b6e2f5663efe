/*
 * Gson-mapped, Serializable activity entry holding an action string, an optional nested detail and
 * an integer show flag.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AnswerActivity(
        @SerializedName("action") val action: String = "",
        @SerializedName("detail") val detail: AnswerActivityDetail?,
        @SerializedName("is_show") val isShow: Int = 0
) : Serializable
