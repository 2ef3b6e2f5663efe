/*
 * Renders a collapsible panel of call quality figures from each TRTCNetStatistics sample passed to
 * onStatistics, which statisticsObserver wraps. Clicking the title row toggles the detail section
 * through fold. Each sample updates the delay, throughput, app CPU, device memory and message
 * server rows, then picks a red, yellow or green status dot. Throughput is a delta against byte
 * totals kept from the previous sample, so samples must arrive in order. On attach, the view and
 * AVChatManager's current activity are passed to OtherUtils.replaceViewContext.
 */
package com.norravo.avchat.widget

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.model.TRTCNetStatistics
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.R
import com.norravo.avchat.databinding.LayoutAvchatNetStateBinding

class AVChatNetStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutAvchatNetStateBinding =
        LayoutAvchatNetStateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts folded, so the first title click flips this to false and shows infoLayout.
     */
    private var isFold = true

    /**
     * Cumulative byte counters from the previous sample; both start at 0, so the first sample's
     * delta is its full totals.
     */
    private var oldReceiveBytes: Long = 0
    private var oldSendBytes: Long = 0

    private val statisticsObserver = Observer<TRTCNetStatistics> {
        onStatistics(it)
    }

    init {
        binding.titleLayout.setOnClickListener {
            fold()
        }
    }

    private fun fold() {
        isFold = !isFold
        binding.infoLayout.visibility = if (isFold) View.GONE else View.VISIBLE
        binding.foldArrow.setImageResource(if (isFold) R.drawable.icon_net_arrow_down else R.drawable.icon_net_arrow_up)
    }

    @SuppressLint("SetTextI18n")
    private fun onStatistics(statics: TRTCNetStatistics) {
        val delay = statics.rtt
        binding.tvDelay.text =
            TranslateResource.getStringResources("text_net_state_delay") + "$delay" + "ms"

        // Bytes moved in both directions since the last sample; for example, receive going from
        // 10240 to 14336 with send unchanged gives 4096.
        val bytes = (statics.receiveBytes - oldReceiveBytes + statics.sendBytes - oldSendBytes)

        oldReceiveBytes = statics.receiveBytes
        oldSendBytes = statics.sendBytes

        // Integer division truncates: 4096 gives 4096 / 1024 / 2 = 2, while any delta under 2048
        // shows 0.
        val speed = bytes / 1024 / 2

        binding.tvSpeed.text =
            TranslateResource.getStringResources("text_net_state_speed") + speed + "KB/s"

        binding.tvCpu.text = "CPU：" + statics.appCpu + "%"

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Share of device memory still available; for example, 2 GB free of 8 GB gives 25.
        val memoryPercent =
            (memoryInfo.availMem * 100.0f / memoryInfo.totalMem).toInt()

        binding.tvMemory.text =
            TranslateResource.getStringResources("text_net_state_memory") + memoryPercent + "%"

        val statusDesStr = if (MsgCenter.isMsgProviderConnected()) {
            TranslateResource.getStringResources("state_ok")
        } else {
            TranslateResource.getStringResources("text_net_state_reconnect")
        }

        binding.tvMsgServer.text =
            TranslateResource.getStringResources("state_msg_server") + statusDesStr

        // No traffic since the last sample ranks worst (red) whatever the rtt; otherwise an rtt of
        // 200 ms or more gives yellow with the same bad title, and anything below that gives
        // green.
        if (bytes == 0L) {
            binding.ivIcon.setImageResource(R.drawable.shape_dot_no_border_red)
            binding.tvTitle.text = TranslateResource.getStringResources("state_net_bad")
        } else {
            if (delay >= 200) {
                binding.ivIcon.setImageResource(R.drawable.shape_dot_no_border_yellow)
                binding.tvTitle.text = TranslateResource.getStringResources("state_net_bad")
            } else {
                binding.ivIcon.setImageResource(R.drawable.shape_dot_no_border_green)
                binding.tvTitle.text = TranslateResource.getStringResources("text_net_state_net_good")
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
