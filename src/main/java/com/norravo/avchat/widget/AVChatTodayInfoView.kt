/*
 * A ConstraintLayout widget for the chat screen that fetches text fields (total money, today
 * money, dating tips) and an avatar from the server, then shows them, rendering the texts as HTML.
 * On attach it swaps its context to the current chat activity, observes the chat status and
 * float-window LiveData with that activity as owner, and requests data. On detach it removes both
 * observers and cancels polling. While the status is SPEED_DATING it runs a chronometer that
 * writes the wait time into AVChatManager.avWaitTime and polls the tips every 10 seconds through
 * the coroutine job held in mJob. The withdraw button asks for confirmation before withdrawing and
 * closing the chat activity.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Chronometer
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.ActivityList
import com.belviria.common.net.Apis
import com.belviria.common.pop.SelectDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatManager.SpeedDatingStatus
import com.norravo.avchat.AVChatManager.Status
import com.norravo.avchat.AVChatNewActivity
import com.norravo.avchat.R
import com.norravo.avchat.databinding.LayoutAvchatWidgetChatInfoBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class AVChatTodayInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = LayoutAvchatWidgetChatInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.tvWithdraw.setOnClickListener {
            toWithdraw()
        }
    }

    /**
     * Acts only when the resolved activity is an AVChatNewActivity; for any other context the safe
     * cast yields null and nothing happens.
     */
    private fun closeActivity() {
        ((OtherUtils.findContextTargetActivity(context)) as? AVChatNewActivity)?.actionCloseClick()
    }

    /**
     * The server returns the requested keys as a JSON string in BaseResponse.data; a null data
     * leaves the view and all fields unchanged.
     */
    private fun getDataFromServer() {
        with(RetrofitManager) {
            RetrofitManager.getService(BaseApiService::class.java)?.postGirlVideoInfo(
                Apis.getApiUserInfo("total_money_text", "today_money_text", "today_dating_tips", "avatar"),
            )?.let { call -> performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                    val data = t.data
                    if (data != null) {
                        // Any non-null payload makes the whole widget visible, whatever visibility
                        // the status observer set before the response arrived.
                        this@AVChatTodayInfoView.visibility = View.VISIBLE
                        JSONObject(data).apply {
                            val todayMoneyText = optString("today_money_text")
                            val totalMoneyText = optString("total_money_text")
                            val todayDatingTips = optString("today_dating_tips")
                            val avatar = optString("avatar")

                            // optString returns an empty string for a missing key, so an absent
                            // field keeps whatever text the view already shows.
                            if (totalMoneyText.isNotEmpty()) {
                                binding.tvIntegralBalance.text = HtmlCompat.fromHtml(
                                    totalMoneyText,
                                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                                )
                            }

                            if (avatar.isNotEmpty()) {
                                ImageLoader.displayImage(this@AVChatTodayInfoView.context, avatar, binding.ivAvatar)
                            }

                            if (todayMoneyText.isNotEmpty()) {
                                binding.tvTodayMoney.text = HtmlCompat.fromHtml(
                                    todayMoneyText,
                                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                                )
                            }

                            if (todayDatingTips.isNotEmpty()) {
                                binding.tvTodayDatingTips.visibility = View.VISIBLE
                                binding.tvTodayDatingTips.text = HtmlCompat.fromHtml(
                                    todayDatingTips,
                                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                                )
                            } else {
                                // INVISIBLE rather than GONE keeps the tips row's space, so the
                                // surrounding layout does not shift when tips come and go.
                                binding.tvTodayDatingTips.visibility = View.INVISIBLE
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }, true, null, Lifecycle.Event.ON_DESTROY, false) }
        }
    }

    /**
     * Example: IDLE while the dating status is BEFORE_SPEED_DATING shows the widget, hides
     * groupDating and cancels polling. SPEED_DATING shows both, restarts the chronometer and
     * starts polling. Every other status hides the widget and cancels polling.
     */
    private val observer = Observer<Status> { status ->
        if (status == Status.SPEED_DATING || (status == Status.IDLE && AVChatManager.datingStatusLiveData.value == SpeedDatingStatus.BEFORE_SPEED_DATING)) {
            getDataFromServer()
            visibility = View.VISIBLE
            if (status == Status.SPEED_DATING) {
                startPlusTime()
                binding.groupDating.visibility = View.VISIBLE
            } else {
                binding.groupDating.visibility = View.GONE
            }
        } else {
            visibility = View.GONE
        }
        // Each SPEED_DATING emission starts another refresh; the earlier pending job is cancelled
        // only when that refresh's response arrives.
        if (status == Status.SPEED_DATING) {
            refreshSpeedDatingDuration()
        } else {
            mJob?.cancel()
        }
    }

    private fun initView() {
        ImageLoader.displayAnimatedWebp(
            this,
            R.drawable.matching,
            binding.ivAnim,
        )
    }

    /**
     * Holds the delayed poll scheduled after the last successful tips response; it is cancelled on
     * detach and on any non-SPEED_DATING status.
     */
    private var mJob: Job? = null
    internal fun refreshSpeedDatingDuration() {
        with(RetrofitManager) {
            RetrofitManager.getService(BaseApiService::class.java)?.postGirlVideoInfo(
                Apis.getApiUserInfo("today_dating_tips"),
            )?.let { call -> performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                    val data = t.data
                    // A new poll is scheduled only after non-null data, so a null payload or an
                    // error ends the polling loop until the next SPEED_DATING status.
                    if (data != null) {
                        JSONObject(data).apply {
                            val todayDatingTips = optString("today_dating_tips")
                            if (todayDatingTips.isNotEmpty()) {
                                binding.tvTodayDatingTips.visibility = View.VISIBLE
                                binding.tvTodayDatingTips.text = HtmlCompat.fromHtml(
                                    todayDatingTips,
                                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                                )
                            } else {
                                binding.tvTodayDatingTips.visibility = View.INVISIBLE
                            }
                        }
                        // Cancelling before reassigning leaves at most one pending poll referenced
                        // by mJob.
                        mJob?.apply {
                            if (isActive) {
                                cancel()
                            }
                        }
                        // Poll the dating tips again after 10 seconds
                        mJob = GlobalScope.launch {
                            delay(10000)
                            refreshSpeedDatingDuration()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }, true, null, Lifecycle.Event.ON_DESTROY, false) }
        }
    }

    /**
     * Only true hides groupDating; false changes nothing, and the group reappears only on the next
     * SPEED_DATING status.
     */
    private val isFloatWindowObserver = Observer<Boolean> {
        if (it) {
            binding.groupDating.visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
//        重置Context
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        (OtherUtils.findContextTargetActivity(context) as? AppCompatActivity)?.let {
            // LiveData delivers its latest value once the owner is active, so the status observer
            // can also call getDataFromServer soon after the call below.
            AVChatManager.avChatStatusLiveData.observe(it, observer)
            AVChatManager.isFloatWindowLiveData.observe(it, isFloatWindowObserver)
        }
        getDataFromServer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Observers are removed here because the view can detach while the owning activity is
        // still alive, which would otherwise keep this view receiving updates.
        AVChatManager.avChatStatusLiveData.removeObserver(observer)
        AVChatManager.isFloatWindowLiveData.removeObserver(isFloatWindowObserver)
        mJob?.cancel()
    }

    /**
     * Each tick adds AVChatManager.floatTime to the time since base; for example, 30 000 ms after
     * start with floatTime 5000 the shown and stored value is 35 000.
     */
    private fun startPlusTime() {
        binding.chronometer.onChronometerTickListener = Chronometer.OnChronometerTickListener {
            val time = (SystemClock.elapsedRealtime() - it.base + AVChatManager.floatTime).apply {
                AVChatManager.avWaitTime = this
            }
            binding.chronometer.text = OtherUtils.getElapseTimeForShow(time).toString()
            binding.tvWait.text = TranslateResource.getStringResources("wait_match")
        }
        // Resetting base to now makes every call restart the count from zero plus floatTime.
        binding.chronometer.base = SystemClock.elapsedRealtime()
        binding.chronometer.start()
    }

    private fun toWithdraw() {
        // Requires ActivityList.topActivity to be non-null, since the !! throws otherwise; all
        // dialog texts come from TranslateResource keys.
        SelectDialog.Builder(ActivityList.topActivity!!).setTitle(TranslateResource.getStringResources("tips_title")).setMessage(TranslateResource.getStringResources("pop_withdraw_title")).setNegativeButtonText(TranslateResource.getStringResources("cancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("text_continue")).setListener { buttonType, _ ->
                if (buttonType == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                    // Only the positive button withdraws and closes the activity; the negative
                    // button just dismisses the dialog.
                    H5.withDraw()
                    closeActivity()
                }
            }
            .build().show()
    }
}
