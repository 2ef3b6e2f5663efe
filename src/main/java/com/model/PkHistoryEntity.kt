/*
 * Carries a PK history record that Gson maps from snake_case JSON keys: total count, money and win
 * count as strings, plus a nullable PkUserEntity list.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class PkHistoryEntity(@SerializedName("count_total")
                           val countTotal: String = "",
                           @SerializedName("money")
                           val money: String = "",
                           @SerializedName("count_win")
                           val countWin: String = "",
                           @SerializedName("history")
                           val history: List<PkUserEntity>?)
