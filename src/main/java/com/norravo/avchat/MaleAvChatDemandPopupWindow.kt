/*
 * Shows a popup at the top of the screen offering a call with a user from a pushed message. show
 * stores the message and builds the view, which fills in the user's details, starts an optional
 * countdown that closes the popup, wires the call and cancel buttons and a back-press handler,
 * then displays it over the current activity. Every closing path goes through dismiss, which
 * isDismissing guards so cleanup and onDismissingCallback run once per show. initView resets that
 * flag so the same instance can be shown again.
 */
package com.norravo.avchat

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.belviria.common.base.ActivityList
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.CommonApp
import com.model.MessagePopModel
import com.norravo.avchat.databinding.PopupMaleAvChatDemandBinding

class MaleAvChatDemandPopupWindow {
    private lateinit var popupWindow: PopupWindow
    private lateinit var binding: PopupMaleAvChatDemandBinding
    private var msgData: MessagePopModel? = null
    private var timer: CountDownTimer? = null
    private var userInfo: MessagePopModel.Data.SubData.UserData? = null
    private var isDismissing = false
    var isShowing: Boolean = false
    var onDismissingCallback: (() -> Unit)? = null

    /**
     * This callback is enabled from creation but registered only when the context is an
     * AppCompatActivity. It removes itself after closing the popup so later back presses reach the
     * activity.
     */
    private val onBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismiss()
            remove()
        }
    }

    @SuppressLint("SetTextI18n, InflateParams")
    private fun initView(context: Context) {
        if (context is AppCompatActivity) {
            context.onBackPressedDispatcher.addCallback(onBackCallback)
        }

        binding = PopupMaleAvChatDemandBinding.inflate(LayoutInflater.from(context))

        msgData?.data?.data?.let {
            // User details arrive as a JSON string in the list field; a missing gender or age
            // falls back to "1" and 18 below.
            userInfo = JSONUtil.fromJSON(it.list, MessagePopModel.Data.SubData.UserData::class.java)
            binding.tvContent.text = TranslateResource.getStringResources(it.text)
            binding.tvName.text = userInfo?.nickname
            binding.userGender.setGenderAge(
                userInfo?.gender ?: "1", (userInfo?.age ?: 18).toString(), 1
            )
            binding.userCountry.text = OtherUtils.getCountryFlagEmoji(userInfo?.countryNumber)

            ImageLoader.displayImage(
                context, userInfo?.avatar ?: "", binding.sdvAvatar, 168, 168, false
            )

            val sendText = TranslateResource.getStringResources(it.button)
            // With autoHidden = 10 the timer runs 10000 ms and ticks every second. The label shows
            // whole seconds left by integer division, so 4500 ms remaining reads as "(4s)".
            if (it.autoHidden > 0) {
                // Counts down on the call button and closes the popup when time runs out
                timer =
                    object : CountDownTimer(it.autoHidden * 1000L, 1000) {
                        override fun onTick(duration: Long) {
                            if (this@MaleAvChatDemandPopupWindow::binding.isInitialized) {
                                binding.tvBtnCall.text = "${sendText}(${duration / 1000}s)"
                            }
                        }

                        override fun onFinish() {
                            dismiss()
                        }
                    }
                timer?.start()
            } else {
                binding.tvBtnCall.text = sendText
            }

        }

        binding.tvBtnCall.onClick {
            // Only the "pop" action reacts. The popup closes only if user data was parsed, and the
            // greeting is skipped when imBridge is null while the popup still closes.
            when (msgData?.data?.action) {
                "pop" -> {
                    userInfo?.let { user ->
                        CommonApp.imBridge?.sayHello(
                            user.uid,
                            user.nickname,
                            user.avatar,
                            msgData?.data?.data?.action?.popId ?: ""
                        )
                        dismiss()
                    }
                }
            }
        }
        binding.ivCancel.onClick { dismiss() }

        val openAnim = AnimationUtils.loadAnimation(context, R.anim.anim_dialog_av_chat_to_avatar_bg)
        binding.ivAvatarBg.startAnimation(openAnim)

        popupWindow = PopupWindow(binding.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        popupWindow.animationStyle = R.style.TopInAnim
        popupWindow.isOutsideTouchable = false

        // The view was inflated from the top activity but is shown over the current showing
        // activity, and only when that activity is alive and its decor view has a window token.
        val currentShowingActivity = ActivityList.getCurrentShowingActivity()
        if (currentShowingActivity != null && !currentShowingActivity.isDestroyed && !currentShowingActivity.isFinishing && currentShowingActivity.window.decorView.windowToken != null) {
            popupWindow.showAtLocation(currentShowingActivity.window.decorView, Gravity.TOP, 0, 0)
            isShowing = true
        } else {
            // When the popup is not shown, isShowing stays false and onDismissingCallback is not
            // invoked, but the countdown and the back handler are undone.
            timer?.cancel()
            onBackCallback.remove()
        }

        isDismissing = false
    }

    fun dismiss() {
        if (isDismissing) return
        isDismissing = true
        isShowing = false
        timer?.cancel()

        // Covers dismiss being called before initView has run.
        if (::popupWindow.isInitialized && ::binding.isInitialized) popupWindow.dismiss()
        onBackCallback.remove()

        onDismissingCallback?.invoke()
    }

    @SuppressLint("InflateParams")
    fun show(mqttData: MessagePopModel) {
        // The message is dropped when there is no top activity.
        if (ActivityList.getTopActivity() == null) return

        msgData = mqttData
        val topActivity = ActivityList.getTopActivity()
        initView(topActivity!!)
    }
}
