/*
 * Waits the gift's sticker delay, then shows the gift sticker through the RTC room service while
 * the user is live. It then cancels any earlier restore job and starts a new one running
 * reapplySticker, so only the latest gift's timer brings back the previous sticker.
 */
package com.mivotec.chat.refactor.module.live.liveView

import androidx.appcompat.app.AppCompatActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.common.utils.AsyncTaskUtil
import com.torvalia.rtc.RTCRoomService
import com.bytedance.labcv.demo.ui.fragment.effect.EffectStickerBean
import com.model.GiftLog
import kotlinx.coroutines.delay

/**
 * 按需延时后应用礼物贴纸，并在展示时长结束后恢复原贴纸
 */
suspend fun applyStickerAfterDelay(giftLog: GiftLog, view: PartyRoomBaseView,
    effectStickerBean: EffectStickerBean
) {
    if (giftLog.stickerDelay > 0) {
        // stickerDelay is in seconds, so a delay of 3 suspends for 3000 ms; zero or a negative
        // value applies the sticker at once.
        delay(giftLog.stickerDelay * 1000)
    }
    if (LiveRoomManager.inLive) {
        val service: RTCRoomService? = LiveRoomManager.liveRoomService as? RTCRoomService
        if (service != null) {
            service.onStickerSelect(
                view.effectStickerHandler?.stickersParent + "/" + effectStickerBean.name,
                false
            )
        }
    }
    // Cancelling first stops an older gift's restore timer from switching the sticker back while
    // this gift's sticker is showing.
    view.stickerJob?.cancel()
    view.stickerJob = AsyncTaskUtil.executeMainIntensiveTask(view.context as AppCompatActivity,
        work = { reapplySticker(giftLog) })
}
