/*
 * Draggable floating badge that shows a reward image and a live countdown, and opens
 * FirstChargeRewardDialog when tapped. setupData must run first: it loads the image, wires the
 * click, stores regTime and starts the countdown through FirstRechargeCountDownDelegate, whose
 * ticks feed onCountTick and whose end calls onCountFinish, which hides the badge. Touches go to
 * MoveBorderDelegate, and onSizeChanged places the badge according to showType. pause and onResume
 * stop the countdown and start it again from regTime.
 */
package com.renmeza.Rhythm.ui.avchat.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.belviria.common.extension.getDp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.model.FirstPayPrizes
import com.renmeza.Rhythm.databinding.LayoutFirstRechargeRewardPinBinding
import com.renmeza.Rhythm.ui.avchat.delegate.CountDownProtocol
import com.renmeza.Rhythm.ui.avchat.delegate.FirstRechargeCountDownDelegate
import com.renmeza.Rhythm.ui.avchat.delegate.MoveBorderDelegate
import com.renmeza.Rhythm.ui.avchat.delegate.MoveBorderProtocol
import com.renmeza.Rhythm.ui.avchat.delegate.TimeStr
import com.renmeza.Rhythm.ui.avchat.widget.dialog.FirstChargeRewardDialog
import com.renmeza.im.base.extension.clickEvent

class FirstRechargeView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0), MoveBorderProtocol, CountDownProtocol {

    private val binding = LayoutFirstRechargeRewardPinBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Saved by setupData so that onResume can work out the time left again; stays 0 if setupData
     * returned early.
     */
    private var regTime: Long = 0L

    /**
     * Read only in onSizeChanged, so it must be set before layout; values other than 0, 1 and 2
     * leave x and y unchanged.
     */
    var showType = 0

    private fun calculateCountViewTextViewMaxWidth(){
        val layoutParams = binding.tvLeftTime.layoutParams.apply {
            this.width = getCountTextMaxWidth()
        }
        binding.tvLeftTime.layoutParams = layoutParams
    }

    /**
     * Uses the TextView's own typeface and size on the widest expected text, so the fixed width
     * fits every tick without resizing.
     */
    private fun getCountTextMaxWidth(): Int{
        val paint = Paint()
        paint.typeface = binding.tvLeftTime.typeface
        paint.textSize = binding.tvLeftTime.textSize

        val textWidth = paint.measureText("88:88:88:88")

        return textWidth.toInt()
    }

    private fun initStyle(){
        binding.tvLeftTime.typeface = FontsUtil.getDDINExpBold()
        binding.tvLeftTime.includeFontPadding = false
        binding.ivClose.onClick {
            visibility = GONE
        }
    }

    init {
        initStyle()
    }

    /**
     * Shows all zeros, stops the delegate and hides the badge.
     */
    internal fun onCountFinish(){
        binding.tvLeftTime.text = "00:00:00:00"
        stopCountdown()
        visibility = GONE
    }

    internal fun onCountTick(leftTimeStr: TimeStr){
        val (hours, minutes, seconds, millis) = leftTimeStr
        val binding = this.binding ?: run {
            stopCountdown()
            return
        }
        binding.tvLeftTime.text = "$hours:$minutes:$seconds:$millis"
    }

    /**
     * Every touch goes to the MoveBorderProtocol overload, so moveBorderDelegate handles dragging
     * and decides whether the event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return onTouchEvent(this, event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateCountViewTextViewMaxWidth()
        when(showType){
            0 -> {
                // For left-to-right layouts: screen width minus the 70dp badge minus a 6dp margin.
                // For example, at density 3 on a 1080px screen, x = 1080 - 210 - 18 = 852. For
                // RTL, the badge sits 6dp from the left edge.
                x = if(OtherUtils.isRtl) 6.getDp().toFloat() else ScreenUtil.getScreenWidth() - 70.getDp() - 6.getDp().toFloat()
                y = ScreenUtil.getScreenHeight() / 2 + 8.getDp().toFloat()
            }
            1 -> {
                x = if(OtherUtils.isRtl) 12.getDp().toFloat() else ScreenUtil.getScreenWidth() - 70.getDp() - 12.getDp().toFloat()
                y = 160.getDp().toFloat()


                // Only types 1 and 2 show the close button; with type 0 it keeps its layout
                // visibility.
                binding.ivClose.isVisible = true
            }
            2 -> {
                x = if(OtherUtils.isRtl) 14.getDp().toFloat() else ScreenUtil.getScreenWidth() - 70.getDp() - 14.getDp().toFloat()
                y = ScreenUtil.getScreenHeight() - 180.getDp().toFloat()


                binding.ivClose.isVisible = true
            }
        }
    }

    fun setupData(context: Context, show: Boolean, imgUrl:String?, firstPayPrizes: FirstPayPrizes, regTime: Long){
        // Returns early when show is false or there is no image, so no click, regTime or countdown
        // is set up. Past this check show is true, so visibility always becomes VISIBLE.
        if(!show || imgUrl.isNullOrEmpty()){
            return
        }
        visibility = if(show) VISIBLE else GONE
        ImageLoader.displayImage(context, imgUrl, binding.ivFirstRechargeReward)

        clickEvent {
            AppsFlyerUtils.addEvent("af_pay_first_index_click", HashMap())
            OtherUtils.appCompatActivityValid(context) { activity ->
                val dialog = FirstChargeRewardDialog.newInstance(firstPayPrizes)
                if(dialog.dialog == null || dialog.dialog?.isShowing != true){
                    dialog.show(activity.supportFragmentManager, "firstChargeRewardDialog")
                }
            }
        }

        this.regTime = regTime
        // The time left comes from regTime; each tick passes a split TimeStr to onCountTick.
        startCountdown(FirstRechargeCountDownDelegate.getLeftTime(regTime), this::onCountTick, this::onCountFinish)
    }

    /**
     * Hides the badge and stops ticking; regTime is kept for onResume.
     */
    fun pause(){
        visibility = GONE
        stopCountdown()
    }

    fun onResume(){
        visibility = VISIBLE
        // The countdown restarts from regTime instead of from where pause stopped, so the time
        // left is worked out again.
        startCountdown(FirstRechargeCountDownDelegate.getLeftTime(regTime), this::onCountTick, this::onCountFinish)
    }

    private val moveBorderDelegate = MoveBorderDelegate()

    override fun onTouchEvent(view: View, event: MotionEvent?): Boolean {
        return moveBorderDelegate.onTouchEvent(view, event)
    }


    private val countDownDelegate = FirstRechargeCountDownDelegate()

    //启动倒计时
    override fun startCountdown(totalMillis: Long, onCountTick: (TimeStr) -> Unit, onCountFinish: () -> Unit) {
        countDownDelegate.startCountdown(totalMillis, onCountTick, onCountFinish)
    }

    //停止倒计时
    override fun stopCountdown() {
        countDownDelegate.stopCountdown()
    }
}
