/*
 * Applies a gift's effect sticker after the gift's delay, then schedules giftStickerDelay on the
 * fragment to switch it back later.
 */
package com.mivotec.chat.refactor.module.live

import com.belviria.common.utils.AsyncTaskUtil
import com.torvalia.rtc.RTCRoomService
import com.bytedance.labcv.demo.ui.fragment.effect.EffectStickerBean
import com.model.GiftLog
import kotlinx.coroutines.delay

internal suspend fun stickerSelect(
    giftLog: GiftLog,
    fragment: LiveEffectsFragment,
    bean: EffectStickerBean
) {
    // stickerDelay is in seconds, and zero or negative means no wait.
    delay(
        if (giftLog.stickerDelay > 0)
            giftLog.stickerDelay * 1000 else 0
    )

    if (LiveRoomManager.inLive) {
        LiveRoomManager.liveRoomService?.let {
            if (it is RTCRoomService) {
                it.onStickerSelect(
                    fragment.effectStickerHandler?.stickersParent +
                            "/" + bean.name, false
                )
            }
        }
    }

    // The previous revert job is cancelled first, so a new gift restarts the countdown and only
    // one revert timer is pending.
    fragment.stickerJob?.cancel()
    fragment.stickerJob = AsyncTaskUtil.executeMainIntensiveTask(fragment) {
        giftStickerDelay(giftLog)
    }
}
