/*
 * Hides the won-gift text five seconds after the call, then sets a slide-out animation on it whose
 * direction follows the RTL setting.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.belviria.common.utils.OtherUtils
import kotlinx.coroutines.delay

internal suspend fun hideWonGiftAfterDelay(liveRoomView: LiveRoomView) {
    // Suspends instead of blocking the thread, so cancelling the calling coroutine during the wait
    // leaves the text visible.
    delay(5000L)
    liveRoomView.binding.tvPkSendFlowerWonGift.visibility = View.GONE
    val fadeOut: Animation =
        AnimationUtils.makeOutAnimation(liveRoomView.context, OtherUtils.isRtl())
    liveRoomView.binding.tvPkSendFlowerWonGift.animation = fadeOut
}
