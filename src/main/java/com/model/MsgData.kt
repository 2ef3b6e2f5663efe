package com.model

import java.io.Serializable

/**
 * 消息附带的数据
 */
class MsgData : Serializable {

    /**
     * 金币互动记录 (Extras.coin): what the sender paid and the receiver got.
     */
    data class CoinLog(
        var from: CoinTo = CoinTo(),
        var to: CoinTo? = null
    ) : Serializable {

        data class CoinTo(
            var uid: String? = null,
            var coins: String? = null,
            var money: String? = null,
            var has_money: String? = null
        ) : Serializable
    }
}
