/*
 * Shows a two-button panel for resending a verification code over SMS or WhatsApp, with a
 * countdown. startTimer cancels any running countdown and starts a new one in the view tree's
 * lifecycle scope. Each tick calls updateTimerUi with the remaining seconds, and the finish step
 * calls resetTimerUi. Both methods rebuild the same two buttons from the SmsResult's useChannel:
 * the primary button for the channel in use, and the secondary button for the other one. Only
 * after reset do clicks pass a channel string to the callback registered through getCodeAgain.
 */
package com.renmeza.Rhythm.ui.safety.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.belviria.common.ToastUtils
import com.belviria.common.extension.onClick
import com.belviria.common.extension.tickFlow
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.model.SmsResult
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.LayoutVerifyCodeReacquireBinding
import kotlinx.coroutines.Job

class VerifyCodeReacquireView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Inflates the layout with this view as parent, so tvPrimary and tvSecondary become children
     * of this LinearLayout.
     */
    private val binding: LayoutVerifyCodeReacquireBinding =
        LayoutVerifyCodeReacquireBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until getCodeAgain is called. Until then, clicks after the countdown invoke
     * nothing.
     */
    private var callback: ((type: String) -> Unit)? = null

    /**
     * Kept so that a later startTimer call or detaching can cancel the countdown; otherwise two
     * countdowns could write to the same buttons.
     */
    private var timerJob: Job? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops ticks from touching the binding after the view leaves the window.
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * 开启重新获取倒计时 UI
     */
    fun startTimer(smsResult: SmsResult) {
        // This is null when no lifecycle owner is set on the view tree. The ?. chain then leaves
        // timerJob null, and no countdown runs.
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        // The previous job is cancelled first, so only one countdown updates the buttons.
        timerJob?.cancel()
        timerJob = lifecycleOwner?.lifecycleScope?.tickFlow(
            totalCount = 60L,
            onTick = { remainingSeconds ->
                // 每秒 UI 都会刷新
                updateTimerUi(smsResult, remainingSeconds)
            },
            onFinish = {
                // UI 重置
                resetTimerUi(smsResult)
            }
        )
    }


    private fun updateTimerUi(result: SmsResult, remainingSeconds: Long) {
        val currentType = result.useChannel
        // Removes useChannel from the two known channels and takes the first one left. Because
        // useChannel is a single value, at least one entry always remains, so first() never
        // throws. Example: "sms" gives "whatsapp", "whatsapp" gives "sms", and "" keeps both and
        // gives "sms".
        val secondType = listOf("sms", "whatsapp")
            .filter { it != result.useChannel }
            .first()
        //主按钮
        val primaryBtn: TextView = binding.tvPrimary
        // Grey text marks the button as waiting; resetTimerUi switches it back to the purple main
        // colour.
        primaryBtn.setTextColor(Color.parseColor("#999999"))
        if (currentType == "sms") {
            //app可以用手机号获取验证码
            primaryBtn.text =
                TranslateResource.getStringResources(
                    "otp_countdown",
                    remainingSeconds.toString()
                ) +
                        TranslateResource.getStringResources("otp_resend_via_sms")
        }
        if (currentType == "whatsapp") {
            primaryBtn.text = TranslateResource.getStringResources(
                "otp_countdown", remainingSeconds.toString()
            ) + TranslateResource.getStringResources("otp_resend_via_whatsapp")
        }
        // An empty channel shows the plain countdown text with the seconds appended, so 42 ends in
        // "(42s)".
        if(currentType == "") {
            primaryBtn.text = TranslateResource.getStringResources("otp_countdown") + "(" + remainingSeconds + "s)"
        }
        // The handler set here does nothing, so the primary button cannot request a resend while
        // counting down.
        primaryBtn.onClick(){
            //主按钮没有点击

        }
        //次要按钮
        val secondBtn: TextView = binding.tvSecondary
        // Each branch builds two spans: a grey lead-in and the other channel's option in purple.
        if (secondType == "whatsapp") {
            val spannedString = buildSpannedString {
                append(TranslateResource.getStringResources("otp_another_way"), ForegroundColorSpan(
                    Color.parseColor("#999999")
                ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(TranslateResource.getStringResources("otp_resend_via_whatsapp"), ForegroundColorSpan(
                    R.color.main_color_purple.resToColor()
                ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            secondBtn.text = spannedString
        } else {
            val spannedString = buildSpannedString {
                append(TranslateResource.getStringResources("otp_without_whatsapp"), ForegroundColorSpan(
                    Color.parseColor("#999999")
                ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(TranslateResource.getStringResources("otp_resend_via_sms"), ForegroundColorSpan(
                    R.color.main_color_purple.resToColor()
                ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            secondBtn.text = spannedString
        }
        // While counting down, the secondary button only shows a too-many-requests toast instead
        // of calling the callback.
        secondBtn.onClick(){
            //次要按钮点击
            ToastUtils.showToast(TranslateResource.getStringResources("otp_too_many_requests"))
        }
    }

    private fun resetTimerUi(result: SmsResult) {
        val currentType = result.useChannel
        // Uses the same derivation as updateTimerUi, so the secondary button offers the same
        // channel before and after the reset.
        val secondType = listOf("sms", "whatsapp")
            .filter { it != result.useChannel }
            .first()
        //主按钮
        val primaryBtn: TextView = binding.tvPrimary
        primaryBtn.isEnabled = true
        primaryBtn.setTextColor(R.color.main_color_purple.resToColor())
        if (currentType == "sms") {
            //app可以用手机号获取验证码
            primaryBtn.text = TranslateResource.getStringResources("otp_resend_via_sms")
        }
        if (currentType == "whatsapp") {
            primaryBtn.text = TranslateResource.getStringResources("otp_resend_via_whatsapp")
        }
        if(currentType == "") {
            primaryBtn.text = TranslateResource.getStringResources("otp_resend_via")
        }
        // The handler captures currentType from this SmsResult, so with an empty channel the
        // callback receives "".
        primaryBtn.onClick {
            //主按钮点击
            callback?.invoke(currentType)
        }
        //次要按钮
        val secondBtn: TextView = binding.tvSecondary
        if (secondType == "whatsapp") {
            val spannedString = buildSpannedString {
                append(TranslateResource.getStringResources("otp_another_way"), ForegroundColorSpan(
                    Color.parseColor("#999999")
                ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(TranslateResource.getStringResources("otp_resend_via_whatsapp"), ForegroundColorSpan(
                    R.color.main_color_purple.resToColor()
                ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            secondBtn.text = spannedString
        } else {
            val spannedString = buildSpannedString {
                append(TranslateResource.getStringResources("otp_without_whatsapp"), ForegroundColorSpan(
                    Color.parseColor("#999999")
                ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(TranslateResource.getStringResources("otp_resend_via_sms"), ForegroundColorSpan(
                    R.color.main_color_purple.resToColor()
                ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            secondBtn.text = spannedString
        }
        // Here secondType can only be "sms" or "whatsapp".
        secondBtn.onClick {
            //次要按钮点击
            callback?.invoke(secondType)
        }
    }

    /**
     * Stores the callback, replacing any earlier one. Only the handlers set in resetTimerUi invoke
     * it.
     */
    fun getCodeAgain(callback: (type: String) -> Unit) {
        this.callback = callback
    }
}
