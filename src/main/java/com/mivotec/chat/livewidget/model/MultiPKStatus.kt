package com.mivotec.chat.livewidget.model

/**
 * 多人PK状态: CONNECTION is the linked stage before or after the battle, PK the battle itself.
 */
enum class MultiPKStatus { IDLE, CONNECTION, PK }
