/*
 * Delivers a TalkUserList for one room, but only while LiveRoomManager still holds that same
 * roomId, so results that arrive after the user has moved rooms are dropped.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.model.TalkUserList

class StartTalkSubscriber(val roomId: String, val onNext: (talkUserList: TalkUserList) -> Unit) :
    NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<TalkUserList>
        // Only deliver the result if the user is still in the requested room
        if (roomId == LiveRoomManager.roomId) {
            // Null data is dropped silently. Errors are never forwarded either, so the caller gets
            // no callback in those cases.
            baseResponse.data?.let {
                onNext.invoke(it)
            }
        }
    }

}
