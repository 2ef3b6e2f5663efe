/*
 * Shows a first-recharge reward banner with a countdown. setupData fills the header, adds one
 * giveaway cell per prize to a Flow, stores regTime and starts the countdown. The countdown itself
 * runs in FirstRechargeCountDownDelegate; each tick writes day:hour:min:sec, and finishing hides
 * the banner. pause hides the banner and stops the countdown. resume works out the remaining time
 * again from the stored regTime and restarts, so it relies on setupData having run first.
 */
package com.renmeza.Rhythm.ui.avchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.model.FirstPayPrizes
import com.model.FirstPayPrizesDetail
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.LayoutFirstRechargeRewardBannerBinding
import com.renmeza.Rhythm.ui.avchat.delegate.CountDownProtocol
import com.renmeza.Rhythm.ui.avchat.delegate.FirstRechargeCountDownDelegate
import com.renmeza.Rhythm.ui.avchat.delegate.TimeStr

class FirstRechargeBannerView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), CountDownProtocol {

    /**
     * resume uses this to work out the time left again; it stays 0 until setupData stores a value.
     */
    private var regTime = 0L

    private val delegate = FirstRechargeCountDownDelegate()

    private val binding =
        LayoutFirstRechargeRewardBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(context.resources.getColor(R.color.white))
        calculateCountViewTextViewMaxWidth()
    }


    /**
     * Measuring the widest sample text in the final font, with unspecified specs, gives a fixed
     * width. This keeps the view from changing size as the digits change.
     */
    private fun calculateCountViewTextViewMaxWidth() {
        binding.tvLeftTime.text = "88:88:88:88"
        binding.tvLeftTime.typeface = FontsUtil.DDINExpBold
        binding.tvLeftTime.measure(0, 0)
        val maxWidth = binding.tvLeftTime.measuredWidth
        binding.tvLeftTime.layoutParams =
            (binding.tvLeftTime.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = maxWidth
            }
    }

    private fun onCountFinish() {
        // The banner is shown again only by a later successful resume, because setupData does not
        // change visibility.
        binding.tvLeftTime.text = "00:00:00:00"
        this.visibility = View.GONE
    }

    private fun onCountTick(leftTimeStr: TimeStr) {
        // TimeStr is destructured into its four parts and joined with colons.
        val (day, hour, min, sec) = leftTimeStr
        binding?.let {
            binding.tvLeftTime.text = "$day:$hour:$min:$sec"
        } ?: kotlin.run {
            stopCountdown()
        }
    }


    /**
     * Each cell gets a generated id so the Flow can refer to it. referencedIds is replaced with
     * only this call's ids. An empty list adds no cells.
     */
    private fun traverseList(lists: List<FirstPayPrizesDetail>) {
        val flow = binding.flowGiveaway
        val idList = arrayListOf<Int>()
        lists.forEach { model ->
            val itemView = FirstRechargeBannerGiveawayView(context).apply {
                id = View.generateViewId()
                layoutParams = LayoutParams(48.dp, 48.dp)
                setupData(model.prizeIcon, model.prizeNumberDesc)
            }
            (binding.root as ViewGroup).addView(itemView)
            idList.add(itemView.id)
        }
        flow.referencedIds = idList.toIntArray()
    }


    fun pause() {
        visibility = View.GONE
        stopCountdown()
    }


    fun resume() {
        // If startCountdown throws, the stack trace is printed and the visibility is left
        // unchanged, because VISIBLE is set only after the countdown starts.
        try {
            startCountdown(
                FirstRechargeCountDownDelegate.getLeftTime(regTime),
                ::onCountTick,
                ::onCountFinish
            )
            this.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setupData(context: Context, data: FirstPayPrizes, regTime: Long) {
        binding.tvFirstRechargeReward.text = TranslateResource.getStringResources("first_charge_reward")
        binding.ivFirstRechargeReward.setImageResource(R.drawable.bg_first_recharge_reward_banner)
        traverseList(data.firstPayPrizesDetail)

        // The time left is worked out from the argument before the field is stored, and the
        // countdown starts without changing visibility.
        val leftTime = FirstRechargeCountDownDelegate.getLeftTime(regTime)

        this.regTime = regTime

        startCountdown(
            leftTime,
            ::onCountTick,
            ::onCountFinish
        )


    }

    override fun startCountdown(
        totalMillis: Long,
        onCountTick: (timeStr: TimeStr) -> Unit,
        onCountFinish: () -> Unit
    ) {
        // All countdown state is held by the delegate; this view only passes the callbacks through
        // to it.
        delegate.startCountdown(totalMillis, onCountTick, onCountFinish)
    }

    override fun stopCountdown() {
        delegate.stopCountdown()
    }


}
