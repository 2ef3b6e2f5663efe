/*
 * Shows a lucky box's avatar and a per-second countdown to the box's start time, and hides the
 * view when the live state is no longer live. initData stores the room id, loads the avatar and
 * passes the remaining milliseconds to countDown, which swaps in a fresh OtherUtils.TimeCount.
 * That timer is the only mutable state shared between methods, and it is cancelled and cleared on
 * detach or when the stream stops being live.
 */
package com.mivotec.chat.livewidget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.mivotec.chat.livewidget.databinding.BigLuckyBoxViewBinding
import com.mivotec.chat.livewidget.model.Status
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.model.LuckyBox

class BigLuckyBoxView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLiveView(context, attributeSet, defStyle) {
    private val binding: BigLuckyBoxViewBinding =
        BigLuckyBoxViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var roomId = ""
    private var timeCount: OtherUtils.TimeCount? = null

    init {
        binding.tvTime.typeface = FontsUtil.dDINExpBold
    }

    @SuppressLint("SetTextI18n")
    private fun countDown(millisInFuture: Long) {
        // Sets the label up front so it shows the current value without waiting for the timer's
        // first tick.
        binding.tvTime.text = DateFormatUtil.calculateCountdown(millisInFuture)
        // Cancelling the old timer first keeps repeated initData calls from leaving two timers
        // writing to the same label.
        timeCount?.cancel()
        timeCount = OtherUtils.TimeCount(millisInFuture, 1000, {
            // Only update while the hosting activity is still usable
            if (OtherUtils.assertValidRequest(OtherUtils.getAppCompatActivity(context))) {
                binding.tvTime.text = DateFormatUtil.calculateCountdown(it)
            }
        }, {
            // Runs when the countdown finishes, so the label ends at zero.
            binding.tvTime.text = "00:00"
        })
        timeCount?.start()
    }

    fun initData(luckyBox: LuckyBox, roomId: String) {
        this.roomId = roomId
        ImageLoader.displayImage(context, luckyBox.avatar, binding.ivAvatar)
        // startAt is scaled by 1000, so it is treated as seconds; for example, 90 becomes 90000
        // before the remaining time is computed.
        countDown(DateFormatUtil.remainingTimeMillis(luckyBox.startAt * 1000))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timeCount?.cancel()
        timeCount = null
    }

    override fun onLiveStateChange(status: Status) {

        if (isLiveIng(status)) {
            visibility = VISIBLE
        } else {
            visibility = GONE
            // Becoming live again only restores visibility. The countdown does not restart until
            // initData runs again.
            timeCount?.cancel()
            timeCount = null
        }

    }
}
