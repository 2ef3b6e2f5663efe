/*
 * Runs a gift send button that either sends once on a tap or keeps sending while the button is
 * held. initView installs a touch listener that sends taps straight to touchSendAction in single
 * mode. In continuous mode, a press starts a main-thread coroutine that, after 270 ms, sends and
 * sprays particles every 100 ms until release calls continuousUp. continuousUp then starts
 * countdownView, whose finish calls showSingle to restore the single button. doSendAction and
 * initView must run before any touch, and stopSend blocks sends until the next press.
 */
package com.torvalia.gift.view.send

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.widget.CircleCountdownView
import com.torvalia.gift.widget.leonids.ParticleSystem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class GiftSendDelegate : IGiftSendBtn {
    /**
     * Set by stopSend and cleared on every ACTION_DOWN; while true, touchSendAction sends nothing.
     */
    private var sendStopped = false
    private lateinit var tvSingle: TextView
    private lateinit var ivBtnZoom: ImageView
    lateinit var countdownView: CircleCountdownView
    private lateinit var btnContainer: FrameLayout

    private var animator: ValueAnimator? = null
    private var checkIf: (() -> Boolean)? = null
    private var sendCallback: ((Boolean) -> Unit)? = null

    /**
     * Last checkIf answer, read on ACTION_DOWN in continuous mode or on a valid tap in single
     * mode; null is sent as false.
     */
    private var checkIfResult: Boolean? = null
    private var continuousJob: Job? = null
    /**
     * Becomes true only after the 270 ms hold delay, so continuousUp can tell a long hold from a
     * short press.
     */
    var continuousIng = false
    private val drawables by lazy(LazyThreadSafetyMode.NONE) {
        intArrayOf(
            R.drawable.gift_icon_particle_bbt,
            R.drawable.gift_icon_particle_hg,
            R.drawable.gift_icon_particle_sj,
            R.drawable.gift_icon_particle_sjx,
            R.drawable.gift_icon_particle_xx,
            R.drawable.gift_icon_particle_zt
        )
    }

    lateinit var callback: IGiftSendCallback
    private var singleMode = true

    //连发模式
    private fun continuousDown(event: MotionEvent) {
        //单发按钮可见且checkIfResult不为true时,不操作
        if (tvSingle.visibility == View.VISIBLE && checkIfResult != true) return
        // Cancels any earlier loop so one press never drives two loops.
        continuousJob?.cancel()
        continuousJob = null
        // A fresh scope per press on Dispatchers.Main.immediate keeps all view and callback work
        // on the UI thread.
        continuousJob = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            //长按超过270毫秒后进入连送
            delay(270)
            continuousIng = true
            callback.switchSendBtn(false)
            zoomAnimation(true)
            countdownView.reset()
            // Each pass sends once and then waits 100 ms, so a 1000 ms hold sends at 270, 370 …
            // 970 ms, which is 8 sends, until continuousUp cancels the job at a delay.
            while (true) {
                //手指离开屏幕
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    GiftProvider.bridge.writerLog("礼物面板--> 连送礼物中,检测到手指已离开屏幕,结束后续的连送事件")
                    cancel()
                    continuousUp()
                }
                touchSendAction()
                particleAnimation()
                delay(100)
            }
        }
    }

    internal fun continuousUp() {
        continuousJob?.cancel()
        continuousJob = null
        // When the check passed, a short pulse plays and the countdown starts; otherwise only the
        // countdown starts and the infinite pulse is paused.
        if (checkIfResult == true) {
            callback.switchSendBtn(false)
            zoomAnimation(true, 1)
            // When the countdown finishes, the button reverts to single mode through showSingle.
            countdownView.start {
                showSingle()
            }
            if (continuousIng) {
                continuousIng = false
                zoomAnimation(false)
            } else {
                // Released before 270 ms, so the loop never sent; one send happens here instead.
                touchSendAction()
            }
        } else {
            countdownView.start {
                showSingle()
            }
            zoomAnimation(false)
        }
    }

    /**
     * True only for ACTION_UP with raw screen coordinates inside tvSingle, edges included; a view
     * at (100,200) sized 80x40 accepts rawX 100..180 and rawY 200..240.
     */
    private fun isTouchUpInView(tvSingle: TextView, event: MotionEvent): Boolean {
        val location = IntArray(2)
        tvSingle.getLocationOnScreen(location)
        val x = location[0].toFloat()
        val y = location[1].toFloat()
        val width = x + tvSingle.measuredWidth
        val height = y + tvSingle.measuredHeight
        return event.rawX >= x && event.rawX <= width &&
                event.rawY >= y && event.rawY <= height &&
                event.action == MotionEvent.ACTION_UP
    }

    //粒子动画
    internal fun particleAnimation() {
        // Particles are attached to the container's parent view group and emitted from
        // btnContainer.
        ParticleSystem(
            btnContainer.parent as? ViewGroup,
            100,
            drawables,
            1000
        )
            .run {
                setScaleRange(0.7f, 1.3f)
                setAcceleration(0.0001f, 90)
                setRotationSpeedRange(90f, 180f)
                setFadeOut(200, AccelerateInterpolator())
                // RTL layouts use angle range 270–360 instead of 180–285, so the spray follows the
                // layout direction.
                if (btnContainer.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    setSpeedModuleAndAngleRange(0.1f, 0.5f, 270, 360)
                } else {
                    setSpeedModuleAndAngleRange(0.1f, 0.5f, 180, 285)
                }
                oneShot(btnContainer, 10, DecelerateInterpolator())
            }
    }

    internal fun touchSendAction() {
        if (!sendStopped) {
            sendCallback?.invoke(checkIfResult ?: false)
        }
    }

    /**
     * start=false only pauses. The animator is built once and reused; count -1
     * (ValueAnimator.INFINITE) loops 20 ms cycles, while count 1 plays two 30 ms cycles, a 60 ms
     * pulse.
     */
    private fun zoomAnimation(start: Boolean, count: Int = -1) {
        if (!start) {
            animator?.pause()
        } else {
            if (animator == null) {
                // Scales the icon from 1 to 1.07 and back within each cycle.
                animator = ValueAnimator.ofFloat(1f, 1.07f, 1f).apply {
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        ivBtnZoom.scaleX = it.animatedValue as Float
                        ivBtnZoom.scaleY = it.animatedValue as Float
                    }
                }
            }
            animator?.duration = if (count == 1) 30 else 20
            animator?.repeatCount = count
            animator?.start()
        }
    }

    /**
     * Until this runs, sends are skipped and checkIfResult stays null.
     */
    override fun doSendAction(checkIf: () -> Boolean, callback: (isSingle: Boolean) -> Unit) {
        this.checkIf = checkIf
        sendCallback = callback
    }

    override fun initView(callback: IGiftSendCallback, btnContainer: FrameLayout) {
        this.callback = callback
        this.btnContainer = btnContainer
        this.tvSingle = btnContainer.findViewById(R.id.tvSingle)
        this.ivBtnZoom = btnContainer.findViewById(R.id.ivBtnZoom)
        this.countdownView = btnContainer.findViewById(R.id.countdownView)
        // Returning true consumes every event so the listener keeps receiving UP and CANCEL after
        // DOWN.
        btnContainer.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    sendStopped = false
                    tvSingle.isPressed = true
                    if (!isSingle) {
                        checkIfResult = checkIf?.invoke()
                        continuousDown(event)
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    tvSingle.isPressed = false
                    if (!isSingle) {
                        continuousUp()
                    } else {
                        // Single mode sends only on release inside tvSingle, and skips when
                        // isFastClick(500) returns true.
                        if (isTouchUpInView(tvSingle, event) && !GiftProvider.bridge.isFastClick(500)) {
                            checkIfResult = checkIf?.invoke()
                            touchSendAction()
                        }
                    }
                }
            }
            return@setOnTouchListener true
        }
    }

    override var isSingle: Boolean
        get() = singleMode
        set(value) {
            singleMode = value
        }

    /**
     * Uses callback, so initView must have run first; it stops the loop and releases the animator.
     */
    override fun onDestroy() {
        callback.continuousHintState()
        checkIf = null
        checkIfResult = null
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        continuousJob?.cancel()
        continuousJob = null
        continuousIng = false
    }

    /**
     * Returns to the single button, clears the shown number, stops any loop and stops the
     * countdown.
     */
    override fun showSingle() {
        callback.switchSendBtn(true)
        callback.continuousHintState()
        callback.updateNumber(null)
        continuousJob?.cancel()
        continuousJob = null
        continuousIng = false
        countdownView.stop()
    }

    override fun stopSend() {
        sendStopped = true
    }

}
