/*
 * Turns one volume report into a seat's mic indicator and speaking animation. Each loud report
 * posts a delayed close message for that seat, so the animation closes unless another loud report
 * renews it.
 */
package com.mivotec.chat.refactor.module.live.liveView

import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.model.SeatListDataItem

/**
 * 更新麦序音量状态
 */
suspend fun updateSeatVolume(volume: Int, self: Boolean, view: PartyRoomBaseView,
    seatListDataItem: SeatListDataItem
) {
    var volume: Int = volume
    // When the local mic or the remote mic is off, the user's own seat is treated as silent, so it
    // never shows as talking.
    if (self && (LiveRoomManager.micOff || view.remoteMicOff)) {
        volume = 0
    }
    // The seat index is range-checked only for the indicator; the animation branch below runs
    // without this check.
    if (seatListDataItem.seat < view.getSeatViewArrSize()) {
        // The indicator shows for a seat whose mute flag is 1, or for any volume above
        // AGORA_SOUND_LEVEL.
        if (seatListDataItem.mute.toInt() == 1 || volume > view.AGORA_SOUND_LEVEL) {
            view.showSeatMicState(seatListDataItem.seat)
        } else {
            view.hideSeatMicState(seatListDataItem.seat)
        }
    }
    if (volume > view.AGORA_SOUND_LEVEL) {
        if (seatListDataItem.video == "0" || (view.isParty16())) {
            view.openAnimation(seatListDataItem.seat)
            // The offset of 100 gives each seat its own message code, so seat 3 uses 103. Removing
            // the pending message before resending restarts that seat's close timer.
            val msg: Int = seatListDataItem.seat + 100
            view.handle.removeMessages(msg)
            view.handle.sendEmptyMessageDelayed(msg, view.MSG_CLOSE_ANIMATION_DELAYED.toLong())
        }
    } else {
        view.closeAnimation(seatListDataItem.seat)
    }
}
