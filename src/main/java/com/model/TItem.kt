/*
 * Maps one JSON object through Gson; every field has a default, so Kotlin emits a no-arg
 * constructor and absent keys keep those defaults.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class TItem(
  @SerializedName("score") val score: Int = 0,
  @SerializedName("nickname") val nickname: String = "",
  @SerializedName("id") val id: Int = 0,
  @SerializedName("avatar") val avatar: String = "",
  @SerializedName("team") val team: Int = 0,
  @SerializedName("escape") val escape: Int = 0
)
