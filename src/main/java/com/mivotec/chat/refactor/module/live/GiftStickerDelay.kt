/*
 * Waits out a gift sticker's display time, then, while still live in an RTC room, switches the
 * sticker back to the stored effect sticker.
 */
package com.mivotec.chat.refactor.module.live

import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCRoomService
import com.model.GiftLog
import kotlinx.coroutines.delay

/*礼物-道具特效贴纸的收回时间，为0时10s后收回，否则time秒后收回*/
internal suspend fun giftStickerDelay(giftLog: GiftLog) {
    delay(if (giftLog.stickerTime == 0L) 10 * 1000L else giftLog.stickerTime * 1000)

    if (LiveRoomManager.inLive) {
        LiveRoomManager.liveRoomService?.let {
            if (it is RTCRoomService) {
                // With no stored effect sticker, an empty name is passed instead.
                it.onStickerSelect(RTCHandle.effectSticker ?: "")
            }
        }
    }
}
