package com.torvalia.gift.bean.response

/**
 * Description:账单流水
 */
data class CoinInfoBean(
        val id: String,
        val uid: String,
        val to_uid: String,
        val type: String,
        val type_id: String,
        val gift_id: String,
        val coins: String,
        val money: String,
        val has_coins: String?,
        val has_money: String,
        val in_has_sys_money: Long,
        val out_has_sys_money: Long,
        val updated_at: Long,
        val msg: String?
)
