package com.renmeza.Rhythm.ui.setting.multiaccount

import com.model.MultiAccountEntity

/**
 * One row of the account switcher: itemType 0 is a stored account, 1 the "add account" row.
 * isSelected marks the account logged in now, isEditable the delete mode, and animationNeeded
 * asks the row to animate into that mode.
 */
data class MultiAccountModel(
    val itemType: Int,
    val name: String,
    val avatar: String,
    val userId: String,
    var isEditable: Boolean = false,
    var isSelected: Boolean = false,
    var animationNeeded: Boolean = false
) {
    val isAnimationNeeded: Boolean get() = animationNeeded
}

/** The switcher row of a stored account. */
fun toMultiAccountModel(entity: MultiAccountEntity): MultiAccountModel =
    MultiAccountModel(0, entity.name, entity.avatar, entity.userId)
