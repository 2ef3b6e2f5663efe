/*
 * After a gift sticker's display time, restores the sticker that RTCHandle reports, but only if
 * the user is still live.
 */
package com.mivotec.chat.refactor.module.live.liveView

import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCRoomService
import com.model.GiftLog
import kotlinx.coroutines.delay

/**
 * 一定时间后设置贴纸
 */
suspend fun reapplySticker(giftLog: GiftLog) {
    // stickerTime is in seconds, so 5 waits 5000 ms, and 0 falls back to 10 seconds.
    delay(
        if (giftLog.stickerTime != 0L) giftLog.stickerTime *
                1000 else 10000
    )
    if (LiveRoomManager.inLive) {
        val service: RTCRoomService? = LiveRoomManager.liveRoomService as? RTCRoomService
        if (service != null) {
            // When RTCHandle has no recorded sticker, an empty name is passed.
            service.onStickerSelect(RTCHandle.getEffectSticker() ?: "")
        }
    }
}
