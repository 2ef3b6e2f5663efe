/*
 * Immutable record mapped by Gson from the end_at, end_day, level and name keys, all kept as
 * strings.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class UserWardData(@SerializedName("end_at")
                  val endAt:String,
                  @SerializedName("end_day")
                  val endDay:String,
                  @SerializedName("level")
                  val level: String,
                  @SerializedName("name")
                  val name: String
                  )
