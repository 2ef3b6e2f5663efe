/*
 * Gson maps snake_case JSON keys onto camelCase fields; each field defaults to 0 when omitted from
 * a Kotlin constructor call.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoteDataEntity(@SerializedName("is_c_vote") val isCVote:Int=0,
                          @SerializedName("coins") val coins:Int= 0,
                          @SerializedName("is_fav") val isFav:Int= 0): Serializable {
}
