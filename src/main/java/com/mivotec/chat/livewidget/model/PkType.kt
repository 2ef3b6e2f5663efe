package com.mivotec.chat.livewidget.model

/**
 * How a PK match is sought. Friend and history matching target one uid, advanced matching sends
 * king=1 and skill matching pool=skill (LiveViewViewModel.livePkApply).
 */
enum class PkType {
    STATUS_NORMAL,
    STATUS_RANDOM_MATCHING,
    STATUS_FRIEND_MATCHING,
    STATUS_HISTORY_MATCHING,
    STATUS_ADVANCED_MATCHING,
    STATUS_SKILL_MATCHING,
    STATUS_MULTI_MATCHING
}
