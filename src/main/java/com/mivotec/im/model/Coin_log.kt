package com.mivotec.im.model

import java.io.Serializable

/**
 * 送礼后的金币记录: the sender's coins left (has_money), the coins spent and the money the
 * receiver got.
 */
class Coin_log : Serializable {
    var has_money: Long = 0
    var coins: Long = 0
    var money: Long = 0
}
