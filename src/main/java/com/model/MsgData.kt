package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Parts of a chat message's extras. CoinLog is the "coin" entry of a gift message: what the
 * sender paid (from) and what the receiver got (to). Amounts stay Strings as received.
 */
class MsgData : Serializable {

    data class CoinLog(
        @SerializedName("from")
        val from: CoinFrom = CoinFrom(),
        @SerializedName("to")
        val to: CoinTo = CoinTo()
    ) : Serializable {

        data class CoinFrom(
            @SerializedName("uid")
            val uid: String? = null,
            @SerializedName("coins")
            val coins: String? = null,
            @SerializedName("has_coins")
            val has_coins: String? = null,
            @SerializedName("money")
            val money: String? = null
        ) : Serializable

        data class CoinTo(
            @SerializedName("uid")
            val uid: String? = null,
            @SerializedName("coins")
            val coins: String? = null,
            @SerializedName("money")
            val money: String? = null,
            @SerializedName("has_money")
            val has_money: String? = null,
            @SerializedName("income")
            val income: String? = null
        ) : Serializable
    }
}
