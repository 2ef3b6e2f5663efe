/*
 * Countdown display built from four TextViews (hours, minutes, seconds, millis) and three
 * separators, all in the DDINExp bold face. Assigning text writes each TimeStr part into its own
 * TextView, left-padded with '0' to two characters.
 */
package com.renmeza.Rhythm.ui.avchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belviria.common.utils.FontsUtil
import com.renmeza.Rhythm.databinding.LayoutFirstRechargeRewardPageFilpTickBinding
import com.renmeza.Rhythm.ui.avchat.delegate.TimeStr

class FirstRechargePageFlipTick(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = LayoutFirstRechargeRewardPageFilpTickBinding.inflate(LayoutInflater.from(context), this)

    init {
        listOf(binding.tvHour, binding.tvMinutes, binding.tvSeconds, binding.tvMillis, binding.tvDividing1, binding.tvDividing2, binding.tvDividing3).forEach {
            it.typeface = FontsUtil.getDDINExpBold()
        }
    }

    /**
     * The all-eights default never reaches the screen, because the setter only runs on assignment;
     * the TextViews show the layout's own text until text is first set.
     */
    var text: TimeStr = TimeStr("88", "88", "88", "88")
        set(value) {
            field = value
            // padStart only adds characters, never trims: "5" becomes "05", and "123" is shown
            // whole.
            binding.tvHour.text = value.hours.padStart(2, '0')
            binding.tvMinutes.text = value.minutes.padStart(2, '0')
            binding.tvSeconds.text = value.seconds.padStart(2, '0')
            binding.tvMillis.text = value.millis.padStart(2, '0')
        }
}
