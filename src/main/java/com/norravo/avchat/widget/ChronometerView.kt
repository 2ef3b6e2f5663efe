/*
 * Shows how long the current call has lasted, but only while AVChatManager's status is CHATTING.
 * While attached, the view observes avChatStatusLiveData, using the call activity as the lifecycle
 * owner. CHATTING starts the chronometer from zero and shows it. Any other status stops it and
 * sets it INVISIBLE, which keeps its layout space. A tick listener replaces the chronometer's own
 * text with an hh:mm:ss string.
 */
package com.norravo.avchat.widget

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.databinding.LayoutAvchatChatChronometerBinding

class ChronometerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutAvchatChatChronometerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Each CHATTING delivery calls startChronometer again, so the timer restarts from zero each
     * time.
     */
    private val chatStatusObserve = Observer<AVChatManager.Status> {
        when (it) {
            AVChatManager.Status.CHATTING -> {
                startChronometer()
                visibility = VISIBLE
            }

            else -> {
                binding.chronometer.stop()
                visibility = INVISIBLE
            }
        }
    }

    //开始计时器
    private fun startChronometer() {
        // For example, 3,725,000 ms elapsed gives hh = 1, mm = 125,000 / 60,000 = 2, and ss =
        // 5,000 / 1,000 = 5, which shows "01:02:05".
        binding.chronometer.setOnChronometerTickListener { jishi ->
            val jishiTime = SystemClock.elapsedRealtime() - jishi.base
            //计时时长
            val hh = (jishiTime / 3600000).toInt()
            val mm = ((jishiTime - hh * 3600000) / 60000).toInt()
            val ss = (((jishiTime - hh * 3600000 - mm * 60000)) / 1000).toInt()
            //显示计时时长
            val hour = (if (hh < 10) "0$hh" else "" + hh)
            val minute = (if (mm < 10) "0$mm" else "" + mm)
            val second = (if (ss < 10) "0$ss" else "" + ss)
            val time = "$hour:$minute:$second"
            binding.chronometer.text = time
        }
        //计时器
        binding.chronometer.base = SystemClock.elapsedRealtime()
        binding.chronometer.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode)
            return
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        (OtherUtils.findContextTargetActivity(context) as? AppCompatActivity)?.run {
            AVChatManager.avChatStatusLiveData.observe(this, chatStatusObserve)
        }
        // The typeface is applied on each attach, after the observer is registered.
        binding.chronometer.typeface = FontsUtil.DDINExpBold
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode)
            return
        AVChatManager.avChatStatusLiveData.removeObserver(chatStatusObserve)
    }
}
