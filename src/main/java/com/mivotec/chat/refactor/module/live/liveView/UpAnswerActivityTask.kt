/*
 * Applies an answer-activity update while holding the view's mutex, one at a time with other
 * locked updates.
 */
package com.mivotec.chat.refactor.module.live.liveView

import com.model.AnswerActivity
import kotlinx.coroutines.sync.withLock

suspend fun LiveRoomView.upAnswerActivityTask(entity: AnswerActivity) {
    mutex.withLock {

        upAnswerActivityData(entity)

    }
}
