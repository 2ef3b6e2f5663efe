/*
 * Mutable payment setup: pay items with prices and coin amounts, a checked id and agreement text.
 */
package com.model

class PayConfig {
    var id = 0
    var list: List<PayItem>? = null
    var checked_id = 0
    var agree: String? = null
    var vip: List<String>? = null

    /**
     * Being inner, each item keeps a reference to its enclosing PayConfig.
     */
    inner class PayItem{
        var label: String? = null
        var usd: String? = null
        var sgd: String? = null
        var coin: Long = 0
        var hot = 0
        var p_id: String? = null
        var first_pay_prizes_detail: List<FirstPayPrizesDetail>? = null
        var rmb = 0
        var award_coins: Long = 0
        var chat_card: String? = null
        var intro: String? = null
        /**
         * True only for a non-null, non-empty prize list.
         */
        fun isFirstPayPrizes(): Boolean {
            return first_pay_prizes_detail?.isNotEmpty() == true
        }
    }
}
