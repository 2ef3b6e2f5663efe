/*
 * Waits half a second plus the entry's display time, then stops the secondary PAG effect, cancels
 * the text animation and hides the view; an empty secondary queue clears isShowingSecondary,
 * otherwise the next entry starts after another half second.
 */
package com.mivotec.chat.livewidget.view.effectsView

import android.view.View
import com.belviria.common.utils.AnimationUtilsEx
import com.belviria.common.utils.OtherUtils
import com.norravo.common.model.RoomRoadEntity
import kotlinx.coroutines.delay

internal suspend fun RoomRoadView.animateLuckyGiftOut(roomRoadEntity: RoomRoadEntity) {
    delay(500L)
    // Display time is given in seconds, 15 when unset
    delay(1000 * (if (roomRoadEntity.time != 0) roomRoadEntity.time else 15).toLong())
    binding.videoEffectViewSecondary.stop()
    binding.tvContentSecondary.animate().cancel()
    binding.root.visibility = View.GONE
    binding.root.animation =
        AnimationUtilsEx.makeOutAnimation(context, OtherUtils.isRtl())
    if (roomRoadEntityListSecondary.size < 1) {
        isShowingSecondary = false
        binding.root.visibility = View.GONE
        binding.root.animation = AnimationUtilsEx.makeOutAnimation(context, OtherUtils.isRtl())
    } else {
        delay(500L)
        roomRoadEntityListSecondaryNext()
    }
}
