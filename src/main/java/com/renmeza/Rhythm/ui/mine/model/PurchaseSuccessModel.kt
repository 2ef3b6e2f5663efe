/*
 * Carries a numeric level together with two display names as plain data.
 */
package com.renmeza.Rhythm.ui.mine.model

data class PurchaseSuccessModel(
    val level: Int,
    val levelName: String, // vip名称
    val guardName: String // 守护名称
)
