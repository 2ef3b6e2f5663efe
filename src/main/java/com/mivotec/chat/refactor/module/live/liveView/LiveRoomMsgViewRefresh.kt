/*
 * Holds a motion chat message for its item's delaySeconds, then adds it to the view's lists and
 * sets the refresh type.
 */
package com.mivotec.chat.refactor.module.live.liveView

import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.norravo.common.model.CommonChatEntity
import com.norravo.common.model.RoomMotionEntity
import kotlinx.coroutines.delay

internal suspend fun LiveRoomMsgView.notifyRefreshAfterDelay(
        roomMotionEntity: RoomMotionEntity,
        chatEntity: CommonChatEntity,
        needScrollBottom: Boolean
) {
    // facesItem must be non-null; for example, a delaySeconds of 3 waits 3000 ms.
    delay(roomMotionEntity.facesItem!!.delaySeconds * 1000L)
    defaultAdd(chatEntity)
    // chatEntity is cast to RoomMotionEntity, so any other entity type throws here.
    if (LiveRoomManager.roomId == (chatEntity as RoomMotionEntity).roomId) {
        defaultAddRoom(chatEntity)
    }
    mNeedRefreshType = getMsgType((chatEntity as RoomMotionEntity).type)
    if (needScrollBottom) {
        mHandler.post { doRefreshListView() }
    }

}
