/*
 * Shows a floating greeting prompt for one user, built from a pop-up message model. newInstance
 * parses the model into a serializable SayHiBeanData and stores it in the fragment arguments.
 * onViewCreated reads it back, fills the views, starts a breathing animation on the avatar and
 * starts a countdown. Each tick rewrites the send button label, and the end of the countdown
 * dismisses the dialog. Swipe-up, close and send end the dialog early, send also calls
 * AccostHelper.sayHello, and onDestroyView stops the countdown and the animation.
 */
package com.renmeza.Rhythm.ui.message.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.belviria.common.utils.getLifecycleOwner
import com.model.MessagePopModel
import com.model.SayHiDialogBean
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogSayHiBinding
import com.renmeza.Rhythm.tools.util.AccostHelper
import com.renmeza.Rhythm.ui.avchat.delegate.CountDownProtocol
import com.renmeza.Rhythm.ui.avchat.delegate.FirstRechargeCountDownDelegate
import com.renmeza.Rhythm.ui.avchat.delegate.TimeStr
import com.renmeza.im.base.extension.clickEvent
import java.io.Serializable

class SayHiDialog : BaseBindingDialogFragment<DialogSayHiBinding>(),
    CountDownProtocol by FirstRechargeCountDownDelegate(), OnSwipeUpProtocol by SwipeUpCallBackDelegate() {
    init {
        // The countdown is stopped before dismissing so its tick and finish callbacks do not keep
        // acting on a closed dialog.
        onSwipeUp = {
            stopCountdown()
            dismiss()
        }
    }

    private var breathingAnimation: ValueAnimator? = null
    private var sayHiBeanData: SayHiBeanData? = null
    /**
     * onCountTick uses this default key until setupData replaces it with the model's button key.
     */
    private var mBtnKey: String = "send"
    /**
     * Lazy, so the context is read on first use (the send click) rather than at construction, when
     * no context exists yet.
     */
    private val accostHelper: AccostHelper by lazy {
        AccostHelper(context?.let { getLifecycleOwner(it) })
    }

    /**
     * Returns quietly when the fragment has no manager. After state is saved, a plain dismiss
     * would throw IllegalStateException, so the state-loss variant is used.
     */
    private fun onCountFinish() {
        val fm = fragmentManager ?: return
        if (fm.isStateSaved) {
            dismissAllowingStateLoss()
        } else {
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onCountTick(leftTimeStr: TimeStr) {
        // Only the third component of TimeStr is used. For example, with seconds "5" and a
        // translated key text T, the label becomes "T(5)".
        val (_, _, s, _) = leftTimeStr
        val stringResources = TranslateResource.getStringResources(mBtnKey)
        // The view is looked up through the dialog on every tick, and nothing happens if it is not
        // found.
        dialog?.findViewById<TextView>(R.id.c00)?.text = stringResources + "(" + s + ")"
    }

    companion object {
        private const val SAYHIBEANDATA_DATA = "SAYHIBEANDATA_DATA"

        data class SayHiBeanData(
            val sayHiDialogBean: SayHiDialogBean,
            val titleKey: String,
            val btnKey: String,
            val leftTime: Int,
            val popId: String,
            val accostMsg: String
        ) : Serializable

        /**
         * data.list holds JSON for the user bean. The `!!` makes a failed parse throw here, so no
         * dialog is built without a user.
         */
        private fun parseSayHiBeanData(data: MessagePopModel.Data.SubData): SayHiBeanData {
            val sayHiDialogBean = JSONUtil.fromJSON(data.list, SayHiDialogBean::class.java)
            val titleKey = data.text
            val btnKey = data.button
            val leftTime = data.autoHidden
            val popId = data.action.popId
            val content = data.action.content
            return SayHiBeanData(sayHiDialogBean!!, titleKey, btnKey, leftTime, popId, content)
        }

        @JvmStatic
        fun newInstance(data: MessagePopModel.Data.SubData): SayHiDialog {
            val fragment = SayHiDialog()
            val args = Bundle().apply {
                // Kept in the arguments bundle so the data survives recreation of the fragment.
                putSerializable(SAYHIBEANDATA_DATA, parseSayHiBeanData(data))
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupData(sayHiBeanData: SayHiBeanData) {
        val binding = binding
        mBtnKey = sayHiBeanData.btnKey
        binding.tvTitle.text = TranslateResource.getStringResources(sayHiBeanData.titleKey)
        binding.ivCountryFlag.text = OtherUtils.getCountryFlagEmoji(sayHiBeanData.sayHiDialogBean.countryNumber)
        binding.tvNickname.text = sayHiBeanData.sayHiDialogBean.nickname
        ImageLoader.displayImage(
            requireContext(),
            sayHiBeanData.sayHiDialogBean.avatar,
            binding.ivAvatar,
            false,
            getDp(50),
            getDp(50)
        )
        binding.ivUserLevel.setGenderAge(
            sayHiBeanData.sayHiDialogBean.gender.toString(),
            sayHiBeanData.sayHiDialogBean.age.toString(),
            1
        )
        // The reference is kept so onDestroyView can cancel the running animation.
        breathingAnimation = createBreathingAnimation(binding.ivAvatarContainer, 2000, 1.1f).apply {
            start()
        }
        binding.tvSendMsgBtn.clickEvent {
            stopCountdown()
            dismiss()
            accostHelper.sayHello(
                sayHiBeanData.sayHiDialogBean.gender,
                sayHiBeanData.sayHiDialogBean.id.toString(),
                sayHiBeanData.sayHiDialogBean.nickname,
                sayHiBeanData.sayHiDialogBean.avatar,
                sayHiBeanData.popId
            ){

            }
        }
        // autoHidden is in seconds, so 10 becomes 10000 ms before it goes to the countdown.
        startCountdown(sayHiBeanData.leftTime * 1000L, ::onCountTick, ::onCountFinish)
    }

    private fun updateData(sayHiBeanData: SayHiBeanData) {
        // Stops any running countdown before setupData starts a new one.
        stopCountdown()
        setupData(sayHiBeanData)
    }

    override fun isTopShow(): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Every touch on the root goes to the swipe detector and is consumed.
        getRootView().setOnTouchListener { v, event ->
            onTouchEvent(v, event)
            return@setOnTouchListener true
        }
        binding.close.clickEvent {
            dismiss()
        }
    }

    override fun onDestroyView() {
        stopCountdown()
        breathingAnimation?.cancel()
        super.onDestroyView()
    }

    override fun onKeyBack() {
        super.onKeyBack()
        // Also forwards back to the hosting activity, so the page behind reacts to the key too.
        activity?.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // With FLAG_NOT_TOUCH_MODAL, touches outside the dialog window reach the activity behind
        // it.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            sayHiBeanData = it.getSerializable(SAYHIBEANDATA_DATA) as? SayHiBeanData
        }
        sayHiBeanData?.let {
            updateData(it)
        }
    }

    override fun setDialogWidth(): Int {
        // Leaves 16dp of screen width; for example, 1080px at density 3 gives 1032px.
        return ScreenUtil.screenWidth - ScreenUtil.dp2px(16)
    }

    override fun setTheme(): Int {
        return R.style.ha
    }

    override fun getAnimationStyle(): Int {
        return R.style.hg
    }
}
