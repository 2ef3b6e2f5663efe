/*
 * Applies a PK battle update while holding the view's mutex, one at a time with other locked
 * updates.
 */
package com.mivotec.chat.refactor.module.live.liveView

import com.model.PkBattleEntity
import kotlinx.coroutines.sync.withLock

suspend fun LiveRoomView.upPkBattleTask(entity: PkBattleEntity) {
    mutex.withLock {

        upPkBattleData(entity)

    }
}
