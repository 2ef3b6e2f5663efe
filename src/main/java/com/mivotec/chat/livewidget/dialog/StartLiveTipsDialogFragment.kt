/*
 * Shows a top-of-screen tip after a follow and lets the user switch live-start notifications for
 * the followed uid. The tip closes itself after six seconds, on a tap, or on an upward swipe
 * longer than 10 dp. The current notification state is loaded through
 * LiveViewViewModel.getUserInfo into liveNotice and the toggle. Toggling sends the inverted value
 * to setLiveNotice, and only a successful response flips liveNotice. A failure returns the toggle
 * to the stored state.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.mivotec.chat.livewidget.databinding.FragemntDialogStartLiveTipsBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import kotlin.math.abs

class StartLiveTipsDialogFragment : BaseBindingDialogFragment<FragemntDialogStartLiveTipsBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(uid: String): StartLiveTipsDialogFragment {
            val dialog = StartLiveTipsDialogFragment()
            val bundle = Bundle()
            bundle.putString("uid", uid)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var uid: String? = null
    private val viewModel by viewModels<LiveViewViewModel>()
    /**
     * Mirrors the server's live_notice flag, where 0 means off. It changes only from the user-info
     * load or a successful toggle request.
     */
    private var liveNotice = 0
    private var countDownTimer: CountDownTimer? = null

    /**
     * Touch positions recorded on down and move, compared on up to detect a swipe.
     */
    private var downX = 0f
    private var downY = 0f
    private var moveX = 0f
    private var moveY = 0f

    override fun setDialogWidth()= ScreenUtil.screenWidth
    override fun touchOutCancel() = false
    override fun setCancelable() = false
    override fun setGravity(): Int = Gravity.TOP
    override fun getBackgroundTransparency() = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding.tvTipTitle.text = TranslateResource.getStringResources("follow_success")
        binding.tvContent.text = TranslateResource.getStringResources("follow_reminder")
        binding.tbStartLiveNotice.onClick {
            broadcastReminderOffOn(liveNotice)
        }
        // Cancels any earlier timer, so a repeated initView leaves only one pending auto-dismiss.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(6000L, 1000) {
            override fun onFinish() {
                dismissAllowingStateLoss()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
        countDownTimer?.start()
        binding.root.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    val xOffset: Float = moveX - downX
                    val yOffset: Float = moveY - downY

                    // A gesture counts only when it is mostly vertical and upward. For example,
                    // down at y=100 and last move at y=60 gives yOffset −40; if |xOffset| is below
                    // 40, it dismisses when 40 px exceeds dp2px(10).
                    if (abs(xOffset) < abs(yOffset) && yOffset < 0) {
                        // Upward vertical swipe dismisses the tip
                        if (abs(yOffset) > ScreenUtil.dp2px(10)) {
                            dismissAllowingStateLoss()
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    moveX = event.x
                    moveY = event.y
                }
            }
            // This asks the parent not to intercept any of these events. Returning false leaves
            // the event unconsumed, so the click listener below can still fire.
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // Stopping the timer here keeps onFinish from dismissing after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            uid = this.getString("uid")
        }
        uid?.apply {
            // When the user info arrives, it sets both the stored flag and the toggle, so the
            // first toggle tap starts from the server state.
            viewModel.getUserInfo(this, "") {
                liveNotice = it.live_notice
                binding.tbStartLiveNotice.isChecked = it.live_notice != 0
            }
        }
    }

    /**
     * The status passed in is the current flag, and the request asks for the opposite. For
     * example, status 1 sends "0", while 0 or any other value sends "1".
     */
    private fun broadcastReminderOffOn(status: Int) {
        uid?.let { uid ->
            RetrofitManager.getService(BaseApiService::class.java)?.setLiveNotice(
                hashMapOf<String, String>().apply {
                    this["live_notice"] = if (status == 1) {
                        "0"
                    } else {
                        "1"
                    }
                    this["fuid"] = uid
                }
            )?.let { call ->
                RetrofitManager.performRequest(
                    call, object : NetSubscriber<BaseResponse<String>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // The tip may have closed itself before the failure arrives.
                            bindingValue?.tbStartLiveNotice?.isChecked = liveNotice != 0
                        }

                        override fun onNextEvent(t: BaseResponse<String>) {
                            // Flips between 0 and 1, for example 1 becomes 0 and unchecks the
                            // toggle. This assumes liveNotice already holds 0 or 1.
                            liveNotice = 1 - liveNotice
                            binding.tbStartLiveNotice.isChecked = liveNotice != 0
                        }
                    }, true, null,
                    Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
}
