package com.norravo.avchat

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.base.PageMappingManager
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.pop.AlertDialog
import com.belviria.common.utils.ExoPlayerUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.MessagePopModel
import com.model.ReceiveData
import com.norravo.avchat.databinding.PopCenterAvSystemBinding
import com.norravo.avchat.databinding.PopFullAvSystemBinding
import com.norravo.avchat.databinding.PopTopRightAvSystemBinding
import com.norravo.avchat.databinding.PopupAvChatToBinding
import com.solrorel.vshow.channellibrary.ChannelLibrary
import org.json.JSONObject

class AvChatToPopupWindowSystem {
    private var exoPlayer: ExoPlayer? = null
    private lateinit var popupWindow: PopupWindow
    private var bindingPopTop: PopupAvChatToBinding? = null
    private var bindingPopCenter: PopCenterAvSystemBinding? = null
    private var bindingPopFull: PopFullAvSystemBinding? = null
    private var bindingPopTopRight: PopTopRightAvSystemBinding? = null
    private var popData: MessagePopModel.Data.SubData? = null
    var waitTime: Int = 0
    var onRefuseListener: ((Boolean) -> Unit)? = null
    var onAcceptListener: ((Boolean) -> Unit)? = null
    var onTimeOutListener: (() -> Unit)? = null
    var isShowing = false
    /**
     * Each FINISH_COUNTDOWN tick runs one second after the last. With autoHidden = 3, the ticks at
     * 1 s, 2 s and 3 s show "2s", "1s" and "0s", and the timeout fires at 4 s, so the window stays
     * up for autoHidden + 1 seconds.
     */
    private val handle = Handler(Looper.getMainLooper()) {
        if (it.what == FINISH_COUNTDOWN) {
            // The timeout is only reached once an earlier tick has brought waitTime down to 0.
            // Rescheduling stops here, so the chain ends.
            if (waitTime == 0) {
                onTimeOutListener?.invoke()
                dismiss()
            } else {
                waitTime--
                it.target.sendEmptyMessageDelayed(FINISH_COUNTDOWN, 1000)
            }
            // Only the top-style layout has tvTime, so the other styles show no visible countdown.
            // The label appears once five or fewer seconds remain.
            if (waitTime <= 5) {
                if (bindingPopTop?.tvTime?.isShown == false) {
                    bindingPopTop?.tvTime?.visibility = View.VISIBLE
                }
                bindingPopTop?.tvTime?.text = "${waitTime}s"
            } else {
                if (bindingPopTop?.tvTime?.isShown == true) {
                    bindingPopTop?.tvTime?.visibility = View.GONE
                }
            }
        } else if (it.what == FINISH_CHAT_POP) {
            chatRefuse(true)
        }
        true
    }
    private val msgReceiver: (String, String, ReceiveData) -> Boolean =
        { msgId: String, code: String, receive: ReceiveData ->
            var data: JSONObject? = null
            if (receive.data?.data != null) {
                // Only a "video-invite-cancel" whose uid matches the user in this pop closes it.
                // Messages for other callers are ignored.
                data = JSONObject(receive.data!!.data!!)
                if (data.has("uid")) {
                    if (data.optString("uid").isNotEmpty()) {
                        if (data.optString("uid") == popData?.user?.uid) {
                            // Removing first leaves at most one pending FINISH_CHAT_POP, so
                            // duplicate cancel messages refuse only once.
                            handle.removeMessages(FINISH_CHAT_POP)
                            handle.sendEmptyMessage(FINISH_CHAT_POP)
                        }
                    }
                }
            }
            true
        }
    /**
     * Registered in initView for AppCompatActivity hosts only. A back press refuses the call as a
     * user action (isCancel = false).
     */
    private val onBackCallback = object : OnBackPressedCallback(
        true // default to enabled
    ) {
        override fun handleOnBackPressed() {
            chatRefuse(false)
            remove()
        }
    }

    private fun chatRefuse(isCancel: Boolean) {
        // The window is torn down before the listener runs, so the listener sees isShowing false
        // and beCalledId 0.
        dismiss()
        onRefuseListener?.invoke(isCancel)
    }

    private fun initView(context: Context) {
        PageMappingManager.setPopKey("chat_pop")
        if (context is AppCompatActivity) {
            // The pop windows are not focusable, so back presses reach the activity's dispatcher
            // and this callback.
            context.onBackPressedDispatcher.addCallback(onBackCallback)
            context.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    context.lifecycle.removeObserver(this)
                }
            })
        }

        val data = popData
        if (data != null) {
            val autoHidden = data.autoHidden
            // Clears any countdown left from an earlier show, so two countdowns never run at once.
            // An autoHidden of 0 or less means no auto timeout.
            handle.removeMessages(FINISH_COUNTDOWN)
            if (autoHidden > 0) {
                waitTime = autoHidden
                handle.sendEmptyMessageDelayed(FINISH_COUNTDOWN, 1000)
            }
        }
        isShowing = true
    }

    private fun playRing() {
        // The ring plays only while the app is in the background. dismiss() stops it.
        if (ActivityList.appIsBackground()) {
            val player = AVChatSoundPlayer.instance()
            player.play(AVChatSoundPlayer.RingerTypeEnum.RING)
        }
    }

    private fun popCancel(type: String) {
        val beForId = AVChatManager.beCalledId
        AVChatManager.beCalledId = 0
        AVChatManager.popCancel(type, beForId.toString())
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun showCenterPopShow(context: Context) {
        val binding = PopCenterAvSystemBinding.inflate(LayoutInflater.from(context))
        bindingPopCenter = binding
        binding.tvBtnConnectView.onClick {
            dismiss()
            handle.removeMessages(FINISH_COUNTDOWN)
            onAcceptListener?.invoke(true)
        }
        binding.tvBtnConnect.onClick {
            dismiss()
            handle.removeMessages(FINISH_COUNTDOWN)
            onAcceptListener?.invoke(true)
        }

        binding.ivCancel.onClick {
            chatRefuse(false)
        }
        binding.leftHint.text = TranslateResource.getStringResources("video_invitation")
        binding.tvBtnConnect.text = TranslateResource.getStringResources("turn_on")
        ImageLoader.displayAnimatedWebp(context, R.drawable.jietong_anim, binding.iconConnect)
        val data = popData
        // uid must parse as an Int here, since toInt() throws on anything else. The id stays set
        // until dismiss() resets it to 0.
        if (data != null && data.user != null && !data.user!!.uid.isNullOrEmpty()) {
            val user = data.user
            AVChatManager.beCalledId = user!!.uid.toInt()
            binding.gender.setGenderAge(user.gender, user.age.toString(), 1);
            binding.tvName.text = user.nickname
            val avatar = user.avatar
            ImageLoader.displayImage(context, avatar, binding.ivAvatar)
            if (!TextUtils.isEmpty(popData?.videoChatJiJiaText)) {
                binding.tvChatPrice.text = Html.fromHtml(data.videoChatJiJiaText)
            }
        }
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.setAnimationStyle(R.style.UniversalDialogAnimationStyle)
        // Not focusable, so touches outside and key events still reach the activity underneath.
        popupWindow.isFocusable = false
        // Lets the full-size window extend past the screen bounds instead of being clipped to
        // them.
        popupWindow.isClippingEnabled = false
        val topActivity = ActivityList.topActivity
        if (topActivity != null && !topActivity.isFinishing) {
            popupWindow.showAtLocation(topActivity.window.decorView, Gravity.CENTER, 0, 0)
        }
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun showFullPopShow(context: Context) {
        val binding = PopFullAvSystemBinding.inflate(LayoutInflater.from(context))
        bindingPopFull = binding
        binding.sdvBg.visibility = View.VISIBLE
        binding.videoInviteText.text = TranslateResource.getStringResources("video_invitation")
        binding.connectLayout.onClick {
            dismiss()
            onAcceptListener?.invoke(true)
            handle.removeMessages(FINISH_COUNTDOWN)
        }
        binding.refuseLayout.onClick {
            chatRefuse(false)
            handle.removeMessages(FINISH_COUNTDOWN)
        }
        ImageLoader.displayAnimatedWebp(context, R.drawable.jietong_anim, binding.connectIcon)
        val data = popData
        if (data != null && data.user != null && !data.user!!.uid.isNullOrEmpty()) {
            val user = data.user
            AVChatManager.beCalledId = user!!.uid.toInt()
            binding.tvName.text = user.nickname
            binding.gender.setGenderAge(user.gender, user.age.toString(), 1);
            val avatar = user.avatar
            ImageLoader.displayImage(context, avatar, binding.sdvAvatar)
            binding.sdvBg.setImageResource(R.drawable.img_sp_mrbg)
            if (!TextUtils.isEmpty(popData?.videoChatJiJiaText)) {
                binding.tvVideoChatPrice.text = Html.fromHtml(data.videoChatJiJiaText)
            }
        }
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.setAnimationStyle(R.style.TopInAnim)
        popupWindow.isFocusable = false
        popupWindow.isClippingEnabled = false
        val topActivity = ActivityList.topActivity
        if (topActivity != null && !topActivity.isFinishing) {
            popupWindow.showAtLocation(topActivity.window.decorView, Gravity.TOP, 0, 0)
        }
    }

    private fun showSmallPopShow(context: Context) {
        val binding = PopTopRightAvSystemBinding.inflate(LayoutInflater.from(context))
        bindingPopTopRight = binding
        binding.tvBtnConnectView.onClick {
            dismiss()
            handle.removeMessages(FINISH_COUNTDOWN)
            onAcceptListener?.invoke(true)
        }
        binding.tvBtnConnect.onClick {
            dismiss()
            handle.removeMessages(FINISH_COUNTDOWN)
            onAcceptListener?.invoke(true)
        }
        binding.ivCancel.onClick {
            chatRefuse(false)
        }
        binding.leftHint.text = TranslateResource.getStringResources("video_invitation")
        binding.tvBtnConnect.text = TranslateResource.getStringResources("turn_on")
        ImageLoader.displayAnimatedWebp(context, R.drawable.jietong_anim_small, binding.iconConnect)
        val data = popData
        if (data != null && data.user != null && !data.user!!.uid.isNullOrEmpty()) {
            val user = data.user
            AVChatManager.beCalledId = user!!.uid.toInt()
            binding.gender.setGenderAge(user.gender, user.age.toString(), 1);
            binding.tvName.text = user.nickname
            val avatar = user.avatar
            ImageLoader.displayImage(context, avatar, binding.ivAvatar)
            if (!TextUtils.isEmpty(popData?.videoChatJiJiaText)) {
                binding.tvChatPrice.text = Html.fromHtml(data.videoChatJiJiaText)
            }
        }
        popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        popupWindow.setAnimationStyle(R.style.UniversalDialogAnimationStyle)
        popupWindow.isFocusable = false
        popupWindow.isClippingEnabled = false
        val topActivity = ActivityList.topActivity
        if (topActivity != null && !topActivity.isFinishing) {
            popupWindow.showAtLocation(topActivity.window.decorView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * The top style is the only one that rings, shows a countdown label and offers the live "do
     * not remind again" option.
     */
    private fun showTopPopShow(context: Context) {
        val binding = PopupAvChatToBinding.inflate(LayoutInflater.from(context))
        bindingPopTop = binding
        binding.btnOk.onClick {
            dismiss()
            handle.removeMessages(FINISH_COUNTDOWN)
            onAcceptListener?.invoke(true)
        }
        binding.tvBtnRefuse.onClick {
            chatRefuse(false)
            // After a refusal, an anchor who is live is offered to stop receiving video
            // invitations. Ticking the box calls updateLiveConfig().
            val bridge = CommonApp.liveBridge
            if (bridge != null && bridge.inAnchor(PreferenceManager.getInstance().userId.toString())) {
                val builder = AlertDialog.Builder(context)
                builder.setCancelable(true)
                    .setTitle(TranslateResource.getStringResources("tips_title"))
                    .setDoNotRemindAgainText(TranslateResource.getStringResources("live_will_not_accept_video_invitations"))
                    .showDoNotRemindAgain(true, false)
                    .setButtonText(TranslateResource.getStringResources("ok"))
                    .setListener { _: Int, isChecked: Boolean ->
                        if (isChecked) {
                            updateLiveConfig()
                        }
                    }
                    .build().show()
            }
        }
        binding.tvVideoChatPrice.typeface = FontsUtil.getDDINExpBold()
        val data = popData
        if (data != null && data.user != null && !data.user!!.uid.isNullOrEmpty()) {
            val user = data.user
            AVChatManager.beCalledId = user!!.uid.toInt()
            ImageLoader.displayImage(context, user.avatar, binding.sdvAvatar, 168, 168)
            binding.tvContent.text = user.nickname
            // The new-user badge shows only for the "mimi" channel and only when isNewUsr() is
            // positive.
            if (ChannelLibrary.getCName() == "mimi" && user.isNewUsr > 0) {
                binding.ivNewUser.visibility = View.VISIBLE
            } else {
                binding.ivNewUser.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(popData?.videoChatJiJiaText)) {
                binding.tvVideoChatPrice.text = Html.fromHtml(data.videoChatJiJiaText)
            }
            binding.ivIcon.visibility = View.VISIBLE
            // A null maiType is treated as "gold". Any other unknown value maps to resource 0,
            // which leaves no icon image.
            binding.ivIcon.setImageResource(showWhichIcon(data.maiType ?: "gold"))
            if (popData?.maiType == "points") {
                binding.tvIcon.visibility = View.VISIBLE
            } else {
                binding.tvIcon.visibility = View.GONE
            }

        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_dialog_av_chat_to_avatar_bg)
        binding.ivAvatarBg.startAnimation(animation)
        popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.setAnimationStyle(R.style.TopInAnim)
        popupWindow.isOutsideTouchable = false
        // Unlike the other styles, this one uses the currently showing activity. It also requires
        // an attached window token, because showAtLocation needs one. The ring starts only when
        // the window is actually shown.
        val activity = ActivityList.currentShowingActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity.window.decorView.windowToken != null) {
            playRing()
            popupWindow.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
    }

    private fun showWhichIcon(maiType: String): Int {
        return when (maiType) {
            "gold" -> R.drawable.icon_coin
            "points" -> R.drawable.icon_integral_small
            else -> 0
        }
    }

    private fun starPlay(url: String) {
        exoPlayer?.apply {
            val mediaItem = ExoPlayerUtil.getMediaItem(url)
            if (mediaItem != null) {
                setMediaSource(mediaItem)
                seekTo(10)
                prepare()
                play()
            }
        }
    }

    private fun updateLiveConfig() {
        AVChatManager.updateLiveConfig()
    }

    /**
     * Safe to call more than once and before any window is built, because every step is a reset or
     * removal. The isInitialized check covers the case where no popup was ever created.
     */
    fun dismiss() {
        AVChatManager.beCalledId = 0
        PageMappingManager.setPopKey("")
        isShowing = false
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
        AVChatSoundPlayer.instance().stop()
        handle.removeMessages(FINISH_COUNTDOWN)
        // popupWindow is lateinit and is only assigned by one of the show*PopShow methods.
        if (this::popupWindow.isInitialized) {
            popupWindow.dismiss()
        }
        onBackCallback.remove()
    }

    fun showAsSystem(popChat: MessagePopModel.Data.SubData) {
        // Without a top activity there is no window to attach to, so nothing is registered or
        // shown.
        if (ActivityList.topActivity == null) {
            return
        }
        this.popData = popChat
        // The cancel receiver, countdown, back handling and isShowing are set up only when the
        // user has a uid.
        if (popChat.user?.uid != null) {
            MsgCenter.registerMsgReceiver(msgReceiver, "video-invite-cancel")
            initView(ActivityList.topActivity!!)
        }
        // Any other popStyle value shows no window.
        when (popChat.popStyle) {
            "small_window_style_centered" -> {
                showCenterPopShow(ActivityList.topActivity!!)
            }
            "small_window_style_top" -> {
                showTopPopShow(ActivityList.topActivity!!)
            }
            "small_window_style_top_right" -> {
                showSmallPopShow(ActivityList.topActivity!!)
            }
            "full_screen_style" -> {
                showFullPopShow(ActivityList.topActivity!!)
            }
        }
    }

    /**
     * Message codes for handle. Each must be distinct, since the countdown and the cancel are
     * removed separately.
     */
    companion object {
        const val FINISH_CHAT_POP = 1101
        const val FINISH_COUNTDOWN = 1102
    }
}
