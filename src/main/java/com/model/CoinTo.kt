/*
 * Gson-mapped transfer record for the receiving uid; coin counts are Long and default to zero,
 * while money fields stay strings.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class CoinTo(
        @SerializedName("to_uid_coins")
        val toUidCoins: Long = 0,
        @SerializedName("money")
        val money: String = "",
        @SerializedName("to_uid_has_coins")
        val toUidHasCoins: Long = 0,
        @SerializedName("has_money")
        val hasMoney: String = "",
        @SerializedName("to_uid")
        val toUid: String = ""
)
