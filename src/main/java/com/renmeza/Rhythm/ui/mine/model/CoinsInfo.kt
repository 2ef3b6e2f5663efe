/*
 * Plain data holder for coin and money counts, with sys_money kept as text.
 */
package com.renmeza.Rhythm.ui.mine.model

data class CoinsInfo(
    val coins: Long,
    val money: Long,
    val sys_money: String
)
