/*
 * Drives the PK countdown label as a suspend loop that ticks about once per second. Each tick
 * writes the type prefix and mm:ss text, switches the label background by stage, waits out the
 * rest of the second, and decrements the countdownTime on the view. When the count reaches zero,
 * it logs the PK state and arms a delayed state check on the view's handler.
 */
package com.mivotec.chat.livewidget.view.pk

import androidx.core.content.res.ResourcesCompat
import com.mivotec.chat.livewidget.DrawableResources
import com.belviria.CommonApp
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.model.PkInfoEntity
import kotlinx.coroutines.delay

internal suspend fun updatePKTime(
    pkTime: Long,
    view: LiveSinglePKView,
    pkInfoEntity: PkInfoEntity
) {
    var time = pkTime
    // The post-decrement test lets the body run pkTime + 1 times; for pkTime 3, time passes the
    // check at 3, 2, 1 and 0 and stops at -1.
    while (time-- > -1) {
        view.binding.tvPkTime.text = view.pkTypeStr + DateFormatUtil.formatmmss(view.countdownTime * 1000L)
        // In stage "1" the final 1 to 20 seconds reload the looping animated timer background on
        // every tick. Other stage "1" values and all of stage "2" stop any running webp and
        // restore the static background. Any other stage leaves the background unchanged.
        if (pkInfoEntity.stage == "1" && view.countdownTime in 1..20) {
            ImageLoader.loadAnimatedWebp(view.context, DrawableResources.webp_single_pk_timer) {
                it?.apply {
                    // A loop count of -1 makes the webp repeat forever until stop is called.
                    setLoopCount(-1)
                    view.binding.tvPkTime.background = this
                    start()
                }
            }
        } else if(pkInfoEntity.stage == "1"){
            val backgroundDrawable = view.binding.tvPkTime.background
            if (backgroundDrawable is WebpDrawable) {
                backgroundDrawable.stop()
            }
            view.binding.tvPkTime.background = ResourcesCompat.getDrawable(view.resources, DrawableResources.bg_single_pk_time, null)
        } else if (pkInfoEntity.stage == "2") {
            val backgroundDrawable = view.binding.tvPkTime.background
            if (backgroundDrawable is WebpDrawable) {
                backgroundDrawable.stop()
            }
            view.binding.tvPkTime.background = ResourcesCompat.getDrawable(view.resources, DrawableResources.bg_single_pk_time, null)
        }
        // Keep ticks aligned to one second, compensating for drift since the last tick
        var delayMillis = 1000L
        // lastMills holds the time the next tick is due; if the tick runs 30 ms late, the delay
        // becomes 970 ms, and a non-positive delay returns at once.
        val now = System.currentTimeMillis()
        if (view.lastMills != 0L) {
            delayMillis = 1000L - (now - view.lastMills)
            view.lastMills += 1000L
        } else {
            view.lastMills = now + 1000L
        }
        delay(delayMillis)
        view.countdownTime += -1L
        // The count is clamped at zero, so extra loop passes keep reporting zero instead of going
        // negative.
        if (view.countdownTime < 0) {
            view.countdownTime = 0L
        }
        // Every pass at zero reaches this check, and the isFastDoubleClick guard with a 1500 ms
        // window and the "countdownTime" key decides which of them log and arm the timeout.
        if (view.countdownTime == 0L && !OtherUtils.isFastDoubleClick(
                1500,
                "countdownTime",
            )
        ) {
            AVChatStatusLogHelper.writerLog(
                "state: ${CommonApp.liveBridge?.pkStatusValueString} json: ${
                    JSONUtil.toJSON(pkInfoEntity)
                }",
                1,
            )
            if (view.pkMessageTimeout > 0) {
                // Clear any pending DELAY_CHECK_PK_STATE first so only one timeout message is
                // queued; a non-positive timeout arms none.
                view.handlePKState.removeMessages(LiveSinglePKView.DELAY_CHECK_PK_STATE)
                view.handlePKState.sendEmptyMessageDelayed(LiveSinglePKView.DELAY_CHECK_PK_STATE, view.pkMessageTimeout)
            }
        }
    }
}
