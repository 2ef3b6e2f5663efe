package com.mivotec.chat.refactor.module.live

/**
 * The IO task that replays a room's history messages (handleHistoryMsg) for a controller.
 */
class HandleHistoryMsgTask(
    private val roomHistoryList: String,
    private val controller: LiveController
) : suspend () -> Unit {
    override suspend fun invoke() {
        controller.handleHistoryMsg(roomHistoryList)
    }
}
