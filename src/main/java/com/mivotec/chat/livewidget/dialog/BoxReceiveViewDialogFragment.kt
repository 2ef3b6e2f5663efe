/*
 * A centred dialog that either counts down to a claimable treasure-box reward or shows a reward
 * that has already been drawn. newInstance packs a task id, a remaining-seconds count and an
 * optional TaskLiveDrawEntity into the arguments, and onViewCreated reads them back to pick a
 * path. A nonzero count shows a title and starts a one-second TimeCount, whose ticks feed onTick;
 * zero goes straight to update. When the count reaches zero, onFinish turns the button into a
 * claim button that calls taskLiveDraw; a non-empty prize list then switches to the reward view
 * through update, and the treasure task goes to treasureTaskCallBack. secondUntilFinished is
 * shared state rewritten by every tick and cleared on finish.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.FragemntDialogBoxReceiveBinding
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.TaskLiveDrawEntity
import com.model.TreasureTask
import com.noober.background.drawable.DrawableCreator
import com.solrorel.vshow.channellibrary.ChannelLibrary

class BoxReceiveViewDialogFragment : BaseBindingDialogFragment<FragemntDialogBoxReceiveBinding>() {
    override fun getBackgroundTransparency(): Float {
        return 0.0f
    }
    override fun touchOutCancel(): Boolean {
        return true
    }

    override fun setGravity(): Int {
        return  Gravity.CENTER
    }
    override fun setDialogWidth(): Int {
        return  ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setDialogHeight(): Int {
        return  ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView() {
    }
    /**
     * Remaining whole seconds, read from the arguments, replaced on each tick and reset to 0 by
     * onFinish.
     */
    private var secondUntilFinished =0L
    /**
     * Kept so the running timer can be cancelled before a new one starts and when the view is
     * destroyed.
     */
    private var timeCount: TimeCount? = null
    private var taskLiveDrawEntity: TaskLiveDrawEntity? = null
    /**
     * Sent as "id" in the claim request; stays empty when the argument is missing.
     */
    private var taskId = ""
    /**
     * Invoked after each successful claim whose data is non-null, even when the prize list is
     * empty, with data.treasureTask, which may itself be null.
     */
    var treasureTaskCallBack: ((result: TreasureTask?) -> Unit)? = null

    /**
     * Adapter that forwards CountDownTimer callbacks to lambdas, so the fragment supplies tick and
     * finish behaviour without a subclass of its own.
     */
    class TimeCount(
        millisInFuture: Long,
        countDownInterval: Long,
        private val onTick: (millisUntilFinished: Long) -> Unit,
        private val onFinish: () -> Unit
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            onFinish.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            onTick.invoke(millisUntilFinished)
        }

    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so no later tick writes into a binding that is
        // going away.
        timeCount?.cancel()
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the fields keep their defaults, so the dialog takes the reward path
        // with a null entity.
        arguments?.let {
            taskLiveDrawEntity =
                it.getSerializable("taskLiveDrawEntity") as TaskLiveDrawEntity?
            taskId = it.getString("taskId") ?: ""
              secondUntilFinished = it.getLong("secondUntilFinished", 0)
        }
        // Any nonzero value, including a negative one, takes the countdown path.
        if (secondUntilFinished!=0L){
            bindingValue?.apply {
                    tvTitle.visibility = View.VISIBLE
                    ivBox.visibility = View.GONE
                    ivJinbi.visibility = View.GONE
                    tvJinbi.visibility = View.GONE
                    tvTitle.text = TranslateResource.getStringResources("receive_coins_add_power")
                    // The "mimi" channel gets its own title colour, button gradient and background
                    // image; every other channel gets the default styling. update branches the
                    // same way.
                    if (ChannelLibrary.getCName() == "mimi") {
                        tvTitle.setTextColor(Color.parseColor("#FF6130"))
                        val bg = DrawableCreator.Builder()
                            .setCornersRadius(ScreenUtil.dp2px(22)) // 圆角
                            .setGradientAngle(0) // 渐变角度
                            .setGradientColor(
                                Color.parseColor("#FF903D"),
                                Color.parseColor("#FF3934")
                            ) // 渐变颜色
                            .build()
                        bindingValue?.btnNext?.background = bg
                        bindingValue?.btnNext?.setTextColor(Color.parseColor("#FFFFFF"))
                        ImageLoader.displayImage(
                            this@BoxReceiveViewDialogFragment,
                            DrawableResources.bg_box_receive_time_mimi,
                            ivBg
                        )
                    } else {
                        tvTitle.setTextColor(Color.parseColor("#ffffff"))
                        val bg = DrawableCreator.Builder()
                            .setCornersRadius(ScreenUtil.dp2px(22)) // 圆角
                            .setGradientAngle(0) // 渐变角度
                            .setGradientColor(
                                Color.parseColor("#FFFFFF"),
                                Color.parseColor("#FFFFFF")
                            ) // 渐变颜色
                            .build()
                        bindingValue?.btnNext?.background = bg
                        bindingValue?.btnNext?.setTextColor(Color.parseColor("#5259F7"))
                        ImageLoader.displayImage(
                            this@BoxReceiveViewDialogFragment,
                            DrawableResources.bg_box_receive_time,
                            ivBg
                        )
                    }
            }
            // Sets the button text at once, before the timer's first callback arrives.
            onTick(secondUntilFinished)
            // Drops any earlier timer so that two timers never drive the same button.
            timeCount?.cancel()
            // Example: 90 seconds gives a 90000 ms timer ticking every 1000 ms; a tick with 89400
            // ms left passes 89 to onTick, because the integer division truncates.
            timeCount  = TimeCount((secondUntilFinished*1000),1000,{
                onTick(it/1000)
            },{
                onFinish()
            }).apply{
                start()
            }
        }else{
            update(taskLiveDrawEntity)
        }

    }

    /**
     * The parameter holds seconds, not milliseconds; it is multiplied back by 1000 only for
     * DateFormatUtil.formatmmss. A value of zero or below ends the countdown through onFinish.
     */
    private fun onTick(millisUntilFinished: Long) {
        secondUntilFinished = millisUntilFinished
        if (millisUntilFinished>0){
            binding?.btnNext?.text = DateFormatUtil.formatmmss(millisUntilFinished*1000)
        }else{
            onFinish()
        }

    }
    /**
     * Sets the claim label and click handler but makes no request until the button is tapped; each
     * tap sends a new request.
     */
    @SuppressLint("SetTextI18n")
    fun onFinish(){
        secondUntilFinished = 0L
        bindingValue?.btnNext?.text = TranslateResource.getStringResources("receive_award")
        bindingValue?.btnNext?.onClick {
            // If getService returns null, the tap does nothing.
            RetrofitManager.getService(BaseApiService::class.java)
                ?.taskLiveDraw(
                    mapOf(
                        "id" to taskId,
                        "treasurebox" to "1"
                    )
                )
                ?.let { call ->
                    RetrofitManager.performRequest(
                        call,
                        object : NetSubscriber<Any>() {
                            override fun onNextEvent(t: Any) {
                                // Assumes the response is a BaseResponse whose data is a
                                // TaskLiveDrawEntity; any other type throws ClassCastException
                                // here.
                                val data = (t as BaseResponse<*>).data as TaskLiveDrawEntity?
                                if (data != null) {
                                    val prizes = data.prizes
                                    // Only a non-empty prize list switches to the reward view;
                                    // otherwise the claim button stays in place.
                                    if (prizes != null && prizes.isNotEmpty()) {
                                        update(data)
                                    }
                                    treasureTaskCallBack?.invoke(data.treasureTask)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                            }
                        }, true, null, lifeCycleEvent = Lifecycle.Event.ON_DESTROY)
                }

        }

    }

    /**
     * Switches the layout to the reward view and replaces the button's click handler. A null
     * entity still applies styling and the button label, but leaves the prize icon and amount
     * unset.
     */
    fun update(taskLiveDrawEntity: TaskLiveDrawEntity?) {

        bindingValue?.apply {
            tvTitle.visibility = View.GONE
            ivBox.visibility = View.VISIBLE
            ivJinbi.visibility = View.VISIBLE
            tvJinbi.visibility = View.VISIBLE
            if (ChannelLibrary.getCName() == "mimi") {
                tvJinbi.setTextColor(Color.parseColor("#FF6130"))
                val bg = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(22)) // 圆角
                    .setGradientAngle(0) // 渐变角度
                    .setGradientColor(
                        Color.parseColor("#FF903D"),
                        Color.parseColor("#FF3934")
                    ) // 渐变颜色
                    .build()
                bindingValue?.btnNext?.background = bg
                bindingValue?.btnNext?.setTextColor(Color.parseColor("#FFFFFF"))
                ImageLoader.displayImage(
                    this@BoxReceiveViewDialogFragment,
                    DrawableResources.bg_box_receive_mimi,
                    ivBg
                )
            } else {
                tvJinbi.setTextColor(Color.parseColor("#ffe500"))
                val bg = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(22)) // 圆角
                    .setGradientAngle(0) // 渐变角度
                    .setGradientColor(
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#FFFFFF")
                    ) // 渐变颜色
                    .build()
                bindingValue?.btnNext?.background = bg
                bindingValue?.btnNext?.setTextColor(Color.parseColor("#5259F7"))
                ImageLoader.displayImage(
                    this@BoxReceiveViewDialogFragment,
                    DrawableResources.bg_box_receive,
                    ivBg
                )
            }


            // Plays the open_box animated WebP once, since the loop count is 1; a null drawable
            // leaves ivBox unchanged.
            ImageLoader.loadAnimatedWebp(
                this@BoxReceiveViewDialogFragment,
                DrawableResources.open_box
            ) { drawable ->
                if (drawable != null) {
                    bindingValue?.ivBox?.setImageDrawable(drawable)
                    drawable.setLoopCount(1)
                    drawable.start()
                }
            }
        }
        // Only the first prize is shown; its icon and its number are each applied only when
        // present.
        taskLiveDrawEntity?.prizes?.let { prizes ->
            if (prizes.isNotEmpty()) {
                prizes.get(0).prizeIcon?.let { url ->
                    context?.apply {
                        // Checks that the binding's image view exists before the call below
                        // reaches it through the non-null binding.
                        if (bindingValue?.ivJinbi != null) {
                            ImageLoader.displayImage(
                                this,
                                url,
                                binding.ivJinbi,
                                168,
                                168,
                                false
                            )
                        }
                    }


                }
                // The amount gets a plus prefix, so 50 shows as "+50".
                prizes.get(0).prizeNumber?.let { number ->
                    bindingValue?.tvJinbi?.text = "+$number"

                }
            }
        }


        // The label depends on whether liveBridge currently reports a mini game.
        if (CommonApp.liveBridge?.miniGame() == null) {
            binding?.btnNext?.text = TranslateResource.getStringResources("text_i_know")
        } else {
            binding?.btnNext?.text = TranslateResource.getStringResources("play_game")
        }



        // The mini game is checked again at tap time. Without one the dialog closes. With one,
        // only a link that starts with "http" or contains "turntable" opens H5.rotaryTable with
        // the user id and closes the dialog; a null or other link leaves it open and does nothing.
        binding?.btnNext?.onClick {

            if (CommonApp.liveBridge?.miniGame() == null) {
                dismissAllowingStateLoss()
            } else {
                CommonApp.liveBridge?.miniGame()?.let {
                    val link = it.link
                    if (link != null && (link.startsWith("http") || link.contains("turntable"))) {
                        H5.rotaryTable(
                            link,
                            PreferenceManager.instance.userId.toString()
                        )
                        dismissAllowingStateLoss()
                    }
                }
            }

        }


    }
    companion object {
        /**
         * With the defaults, 0 seconds and a null entity, the dialog opens straight on the reward
         * view with no prize shown.
         */
        @JvmStatic
        fun newInstance(
            taskId: String = "",
            secondUntilFinished: Long = 0,
            taskLiveDrawEntity: TaskLiveDrawEntity? = null
        ): BoxReceiveViewDialogFragment {
            val fragment = BoxReceiveViewDialogFragment()
            val args = Bundle()
            // These keys must match the ones onViewCreated reads, and the entity travels as a
            // Serializable.
            args.putString("taskId", taskId)
            args.putLong("secondUntilFinished", secondUntilFinished)
            args.putSerializable("taskLiveDrawEntity", taskLiveDrawEntity)

            fragment.arguments = args
            return fragment
        }
    }

}
