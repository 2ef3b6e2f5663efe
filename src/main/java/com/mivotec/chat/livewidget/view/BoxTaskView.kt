/*
 * Runs a box countdown widget. initData widens the view and shows a hint that collapses to a 36dp
 * icon after five seconds. It then starts a one-second TimeCount from the remaining time, and each
 * tick updates the label through onTick. At zero, onFinish shakes the icon and clicks switch from
 * opening a progress dialog to requesting a draw from the server. Draw results and dialog
 * callbacks go to updateTreasureTask, which either hides the view or calls initData again.
 * objectAnimator, timeCount, secondUntilFinished and hintJob are shared state, and every path that
 * stops the shake first resets the icon's scale and rotation.
 */
package com.mivotec.chat.livewidget.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.mivotec.chat.livewidget.AppStrings
import com.mivotec.chat.livewidget.databinding.BoxTaskBinding
import com.mivotec.chat.livewidget.dialog.BoxReceiveViewDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.TaskLiveDrawEntity
import com.model.TreasureTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BoxTaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), CoroutineScope {

    /**
     * Adapts CountDownTimer to two lambdas so the view can pass its own handlers; onTick receives
     * milliseconds left, not seconds.
     */
    class TimeCount(millisInFuture: Long, countDownInterval: Long, private val onTick: (Long) -> Unit, private val onFinish: () -> Unit) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            onFinish.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            onTick.invoke(millisUntilFinished)
        }

    }

    private var totalTime = 0L
    private val scope = MainScope()
    val binding = BoxTaskBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Delegating to the MainScope makes launch in initData run there, so cancel() in
     * onDetachedFromWindow also stops a pending hintJob.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    var objectAnimator: ObjectAnimator? = null
    private var timeCount: TimeCount? = null
    /**
     * Whole seconds left, as last passed to onTick; zero means finished and makes a click request
     * a draw instead of opening the dialog.
     */
    private var secondUntilFinished = 0L
    var hintJob: Job? = null

    /**
     * A positive value stops any running shake, which matters when a new task restarts the count
     * after onFinish. It then shows the time, converted to milliseconds for formatmmss, so 125
     * becomes 125000. Zero or less goes to onFinish.
     */
    private fun onTick(secondUntilFinished: Long) {
        this.secondUntilFinished = secondUntilFinished
        if (secondUntilFinished > 0) {
            objectAnimator?.apply {
                this.cancel()
                binding.icon.apply {
                    scaleX = 1f
                    scaleY = 1f
                    rotation = 0f
                }
                objectAnimator = null
            }
            binding.time.text = DateFormatUtil.formatmmss(secondUntilFinished * 1000)
        } else onFinish()
    }

    @SuppressLint("Recycle")
    fun initData(totalTime: Long, taskId: String, secondUntilFinished: Long) {
        // Setting WRAP_CONTENT and reassigning layoutParams requests a new layout, undoing the
        // 36dp width left by an earlier collapse.
        binding.root.apply {
            layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }.run {
                layoutParams = this
            }
        }
        binding.tvHint.apply {
            visibility = View.VISIBLE
            text = TranslateResource.getStringResources("receive_coins_add_power")
            // Clears any offset so the hint starts from its laid-out position.
            if (translationX != 0f)
                translationX = 0f
        }
        // Cancels a pending collapse so repeated initData calls don't stack delayed animations.
        hintJob?.cancel()
        // Shrink the widget back to icon width once the hint has been shown for a while
        hintJob = launch(Dispatchers.Main) {
            delay(5000)
            // Animates from the current laid-out width down to 36dp over 500 ms, reassigning
            // layoutParams on each frame so every width is applied.
            ValueAnimator.ofInt(binding.root.width, ScreenUtil.dp2px(36)).apply {
                addUpdateListener { po ->
                    binding.root.apply {
                        layoutParams.apply {
                            width = po.animatedValue as Int
                        }.run {
                            layoutParams = this
                        }
                    }
                }
                duration = 500
            }.run {
                start()
            }
        }
        this.totalTime = totalTime
        onClick {
            CrashStatusLogHelper.writerLog("BoxTaskView onClick:" + this@BoxTaskView.secondUntilFinished.toString())
            // While the countdown runs show its progress, otherwise claim the box
            when (this@BoxTaskView.secondUntilFinished != 0L) {
                true -> {
                    // The dialog opens only if assertValidRequest passes for the activity; it gets
                    // the task id and seconds left, and its callback routes any new task into
                    // updateTreasureTask.
                    if (OtherUtils.assertValidRequest(OtherUtils.getAppCompatActivity(context))
                    ) BoxReceiveViewDialogFragment.newInstance(taskId, this@BoxTaskView.secondUntilFinished, null).apply {
                        this.treasureTaskCallBack = {
                            this@BoxTaskView.updateTreasureTask(it)
                        }
                    }.showContext(context)
                }
                false -> {
                    // The loading popup is hidden in both onNextEvent and onError, so it clears on
                    // success and on failure.
                    PopLoading.setText(resources.getString(AppStrings.pop_loading)).show(context)
                    val params = mapOf("id" to taskId, "treasurebox" to "1")
                    RetrofitManager.getService(BaseApiService::class.java)?.apply {
                        taskLiveDraw(params)?.run {
                            RetrofitManager.performRequest(this, object : NetSubscriber<BaseResponse<TaskLiveDrawEntity>>() {
                                override fun onNextEvent(t: BaseResponse<TaskLiveDrawEntity>) {
                                    PopLoading.hide()
                                    // Null data means there is nothing to claim, so the shake
                                    // stops and the view is hidden.
                                    if (t.data == null) {
                                        objectAnimator?.apply {
                                            this.cancel()
                                            binding.icon.apply {
                                                scaleX = 1f
                                                scaleY = 1f
                                                rotation = 0f
                                            }
                                            objectAnimator = null
                                        }
                                        visibility = View.GONE
                                    } else {
                                        t.data?.apply {
                                            prizes?.apply {
                                                // Only a non-empty prize list opens the result
                                                // dialog; the dialog receives the whole response
                                                // data with an empty id and zero seconds.
                                                if (isNotEmpty()) {
                                                    if (OtherUtils.assertValidRequest(OtherUtils.getAppCompatActivity(this@BoxTaskView.context))) {
                                                        BoxReceiveViewDialogFragment.newInstance("", 0L, t.data).apply {
                                                            this.treasureTaskCallBack = {
                                                                this@BoxTaskView.updateTreasureTask(it)
                                                            }
                                                        }.run {
                                                            if (dialog?.isShowing != true) {
                                                                show((this@BoxTaskView.context as AppCompatActivity).supportFragmentManager, "boxReceiveViewDialog")
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Runs even when prizes is null or empty, so the
                                            // returned task still decides whether the view hides
                                            // or restarts.
                                            updateTreasureTask(treasureTask)
                                        }
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    PopLoading.hide()
                                }

                            }, true, null, Lifecycle.Event.ON_DESTROY)
                        }
                    }
                }
            }
        }
        // Shows the view again in case updateTreasureTask or a null draw result hid it earlier.
        if (visibility == View.GONE) visibility = View.VISIBLE
        (totalTime - secondUntilFinished).apply {
            // The third parameter is subtracted as elapsed time. For example, totalTime 300 and
            // 120 give 180 seconds left; that value is shown at once and then becomes 180000 ms
            // for the timer.
            onTick(this)
        }.run {
            this * 1000
        }.run {
            // The old timer is cancelled before it is replaced, so only one countdown drives the
            // label.
            timeCount?.cancel()
            // Integer division turns milliseconds into whole seconds, so 179400 ms shows as 179.
            TimeCount(this, 1000, { l ->
                onTick(l.div(1000))
            }, this@BoxTaskView::onFinish).apply {
                timeCount = this
            }.run {
                start()
            }
        }
    }

    internal fun updateTreasureTask(treasureTask: TreasureTask?) {
        treasureTask?.apply {
            // A null or positive drawPrizeAt hides the view. Zero or less restarts the countdown
            // with targetTime as the total and progressTime as the elapsed time, but only when id
            // is non-null.
            when (this.drawPrizeAt == null) {
                true -> {
                    objectAnimator?.apply {
                        this.cancel()
                        binding.icon.apply {
                            scaleX = 1f
                            scaleY = 1f
                            rotation = 0f
                        }
                        objectAnimator = null
                    }
                    visibility = View.GONE
                }
                false -> {
                    if (drawPrizeAt!! > 0) {
                        objectAnimator?.apply {
                            this.cancel()
                            binding.icon.apply {
                                scaleX = 1f
                                scaleY = 1f
                                rotation = 0f
                            }
                            objectAnimator = null
                        }
                        visibility = View.GONE
                    } else {
                        id?.run {
                            initData(this@apply.targetTime, this, this@apply.progressTime)
                        }
                    }
                }

            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The font is set on each attach, not once at construction.
        binding.time.typeface = FontsUtil.getCenturyGothicBold()
    }

    override fun onDetachedFromWindow() {
        // Stops the timer and shake so neither keeps touching the view after it is detached.
        timeCount?.cancel()
        objectAnimator?.apply {
            this.cancel()
            binding.icon.apply {
                scaleX = 1f
                scaleY = 1f
                rotation = 0f
            }
            objectAnimator = null
        }
        super.onDetachedFromWindow()
        // Cancels the scope for good; any later launch on this view will not run, including the
        // hint collapse.
        cancel()
    }

    @SuppressLint("SetTextI18n")
    fun onFinish() {
        // Zero here is what makes the next click take the draw branch in initData.
        secondUntilFinished = 0L
        binding.time.text = "00:00"
        objectAnimator?.apply {
            this.cancel()
            binding.icon.apply {
                scaleX = 1f
                scaleY = 1f
                rotation = 0f
            }
            objectAnimator = null
        }
        // Any previous shake has already been cancelled and reset, so only one animator runs on
        // the icon.
        objectAnimator = OtherUtils.startShakeByPropertyAnim(binding.icon, 0.9f, 1.1f, 10f, 1000, true)
        objectAnimator?.start()
    }
}
