/*
 * Shows a full-width incoming video chat invitation at the top of the current activity and turns
 * the user's choice into accept or refuse callbacks. A call to show (an MQTT chat request) or
 * showAsSystem (a system pop) stores one model, clears the other and then runs initView. initView
 * fills the view, hooks into background-status changes and the host activity lifecycle, and may
 * schedule an auto-close. The auto-close timer and the "end_dating" receiver both post
 * FINISH_CHAT_POP to a main-thread handler. AVChatManager.beCalledId is shared state: initView
 * sets it for system pops and popCancel reads it and then zeroes it.
 */
package com.norravo.avchat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.base.PageMappingManager
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.pop.AlertDialog
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToDrawable
import com.model.MqttChatToModel
import com.model.PopVideoChat
import com.model.ReceiveData
import com.norravo.avchat.databinding.PopupAvChatToBinding
import com.solrorel.vshow.channellibrary.ChannelLibrary

class AvChatToPopupWindow {

    companion object {
        /**
         * Message code shared by the display-time timer and the "end_dating" receiver, so one
         * removeMessages call cancels either source.
         */
        const val FINISH_CHAT_POP = 1101
    }

    private lateinit var binding: PopupAvChatToBinding

    private var popupWindow: PopupWindow? = null
    private var mqttChatTo: MqttChatToModel? = null
    private var popData: PopVideoChat? = null
    private var observedLifecycle: Lifecycle? = null
    private var lifecycleObserver: LifecycleEventObserver? = null

    /**
     * Becomes true at the end of initView whether or not showAtLocation ran; dismiss sets it back
     * to false.
     */
    var isShowing = false

    var onAcceptListener: (() -> Unit)? = null
    /**
     * Receives true when the pop closes through FINISH_CHAT_POP, and false when the user refuses
     * or the host activity ends.
     */
    var onRefuseListener: ((Boolean) -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null


    /**
     * The handler is bound to the main looper, so the view and window calls here run on the UI
     * thread whichever thread sends the message. It reports cancel reason "1", shows a toast,
     * dismisses and then notifies the refuse listener with true.
     */
    private val handle: Handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            FINISH_CHAT_POP -> {
                popCancel("1")
                ToastUtils.showToast(TranslateResource.getStringResources("be_canceled"))
                dismiss()
                onRefuseListener?.invoke(true)
            }
        }
        return@Handler true
    }

    /**
     * Registered only by showAsSystem. It removes any pending message before sending a new one, so
     * a queued timeout and an end_dating message cannot close the pop twice.
     */
    private val msgReceiver = { _: String, _: String, _: ReceiveData ->
        handle.removeMessages(FINISH_CHAT_POP)
        handle.sendEmptyMessage(FINISH_CHAT_POP)
        true
    }

    /**
     * When the callback reports false, it waits 400 ms and stops the ringer only if ActivityList
     * no longer reports the app as in the background.
     */
    private val appChangeListener: (Boolean) -> Unit = {
        if (!it) {
            handle.postDelayed({
                if (!ActivityList.appIsBackground()) {
                    AVChatSoundPlayer.instance().stop()
                }
            }, 400)
        }
    }

    /**
     * For an MQTT invitation it tells AVChatManager to refuse. For a system pop with popParam it
     * cancels the timer and reports cancel reason "2". Both paths then dismiss and pass param to
     * the refuse listener.
     */
    private fun chatRefuse(param: Boolean) {
        if (mqttChatTo != null) {
            AVChatManager.chatRefuse()
        }
        popData?.let {
            if (it.popParam != null) {
                handle.removeMessages(FINISH_CHAT_POP)
                popCancel("2")
            }
        }
        dismiss()
        onRefuseListener?.invoke(param)
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun initView(context: Context) {
        // Set here and cleared to "" in dismiss.
        PageMappingManager.setPopKey("chat_pop")


        ActivityList.registerAppBackgroundStatusChangedCallback(appChangeListener)
        // Drops any observer left by an earlier initView on this instance, so no more than one
        // observer stays attached.
        removeLifecycleObserver()
        if (context is AppCompatActivity) {
            lifecycleObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Fires when the host is finishing at pause or is destroyed. It refuses only
                    // if the current user is beCalledId and the chat status is neither INCOMING
                    // nor CHATTING.
                    if ((event == Lifecycle.Event.ON_PAUSE && context.isFinishing) || event == Lifecycle.Event.ON_DESTROY) {
                        AVChatSoundPlayer.instance().stop()
                        if (AVChatManager.beCalledId == PreferenceManager.instance.userId && AVChatManager.avChatStatusLiveData.value != AVChatManager.Status.INCOMING && AVChatManager.avChatStatusLiveData.value != AVChatManager.Status.CHATTING) {
                            chatRefuse(false)
                        }
                    }
                }
            }
            observedLifecycle = context.lifecycle
            context.lifecycle.addObserver(lifecycleObserver!!)
        }
        binding = PopupAvChatToBinding.inflate(LayoutInflater.from(context))
        binding.tvVideoChatPrice.typeface = FontsUtil.DDINExpBold
        // The timer is cancelled on accept as well, so a delayed FINISH_CHAT_POP cannot report a
        // cancel after the user has accepted.
        binding.btnOk.onClick {
            dismiss()
            //取消定时任务
            handle.removeMessages(FINISH_CHAT_POP)
            onAcceptListener?.invoke()
        }

        binding.tvBtnRefuse.onClick {
            chatRefuse(false)
            // After a refusal, a user who is an anchor in the live bridge gets a do-not-remind
            // option; ticking it calls updateLiveConfig.
            if (CommonApp.liveBridge != null && CommonApp.liveBridge!!.inAnchor(PreferenceManager.instance.userId.toString())) {
                AlertDialog.Builder(context)
                    .setCancelable(true)
                    .setTitle(TranslateResource.getStringResources("tips_title"))
                    .setDoNotRemindAgainText(TranslateResource.getStringResources("live_will_not_accept_video_invitations"))
                    .showDoNotRemindAgain(true, false)
                    .setButtonText(TranslateResource.getStringResources("ok"))
                    .setListener { _, b ->
                        if (b) {
                            updateLiveConfig()
                        }
                    }
                    .build()
                    .show()
            }
        }
        if (popData != null) {
            val userInfo = popData!!.userData
            userInfo?.let {
                if (popData!!.userData!!.id != null) {
                    // Only the system-pop path sets beCalledId; the MQTT path leaves it unchanged.
                    AVChatManager.beCalledId = popData!!.userData!!.id!!.toInt()
                    binding.tvContent.text = userInfo.nickname
                    val avatar = it.avatar
                    ImageLoader.displayImage(context, avatar, binding.sdvAvatar, 168, 168)
                    // datingCover is used if it is non-empty, otherwise roomCover. If both are
                    // empty, the avatar is loaded into the background view with the same
                    // processing string.
                    val coverSrc: CharSequence = if (it.datingCover.isNotEmpty()) it.datingCover else it.roomCover
                    val videoChatJiaText = it.videoChatJiaText
                    val videoChatJiText = it.videoChatJiText
                    if (coverSrc.isNotEmpty()) {
                        ImageLoader.displayImage(
                            context,
                            coverSrc,
                            binding.sdvBg,
                            false,
                            340,
                            230,
                            "sharpen,160/bright,16/contrast,16/blur,r_50,s_24",
                            force = false
                        )
                    } else {
                        ImageLoader.displayImage(
                            context,
                            avatar,
                            binding.sdvBg,
                            false,
                            340,
                            230,
                            "sharpen,160/bright,16/contrast,16/blur,r_50,s_24",
                            force = false
                        )
                    }

                    // Users with gender 2 see the "text_earn" string followed by videoChatJiText,
                    // and everyone else sees videoChatJiaText. A non-empty videoChatJiJiaText
                    // replaces either one as HTML.
                    if (PreferenceManager.instance.userGender == 2) {
                        binding.tvVideoChatPrice.text = "${TranslateResource.getStringResources("text_earn")}$videoChatJiText"
                    } else {
                        binding.tvVideoChatPrice.text = videoChatJiaText
                    }

                    if (!TextUtils.isEmpty(it.videoChatJiJiaText)) {
                        binding.tvVideoChatPrice.text = Html.fromHtml(it.videoChatJiJiaText)
                    }
                }
            }
            //定时关闭倒计时
            if (popData!!.popParam != null) {
                handle.removeMessages(FINISH_CHAT_POP)
                // displayTime is in seconds, so "15" gives a 15000 ms delay, while a missing value
                // or "0" schedules nothing. A non-numeric string makes Integer.valueOf throw
                // NumberFormatException.
                val displayTime = popData!!.popParam?.displayTime ?: "0"
                val displayTimeInt = java.lang.Integer.valueOf(displayTime)
                if (displayTimeInt > 0) {
                    handle.sendEmptyMessageDelayed(FINISH_CHAT_POP, displayTimeInt * 1000L)
                }
            }
        }

        // show always clears popData, so a pop started through show fills the view from this block
        // only.
        if (mqttChatTo != null) {
            val avatar = mqttChatTo!!.avatar
            ImageLoader.displayImage(context, avatar, binding.sdvAvatar, 168, 168)
            val data: MqttChatToModel.Data = mqttChatTo!!.data
            val videoChatJiaText = data.videoChatJiaText
            val videoChatJiText = data.videoChatJiText
            if (PreferenceManager.instance.userGender == 2) {
                binding.tvVideoChatPrice.text = "${TranslateResource.getStringResources("text_earn")}$videoChatJiText"
            } else {
                binding.tvVideoChatPrice.text = videoChatJiaText
            }
            if (!TextUtils.isEmpty(data.videoChatJiJiaText)) {
                binding.tvVideoChatPrice.text = Html.fromHtml(data.videoChatJiJiaText)
            }
            // Without maiType the price text keeps whatever compound drawable it already had.
            data.maiType?.let {
                showWhichIcon(it)
            }
            binding.tvContent.text = mqttChatTo!!.nickname
            // The new-user badge appears only when the channel name is "mimi" and isNewUsr is
            // greater than 0.
            if (ChannelLibrary.getCName() == "mimi" && mqttChatTo!!.isNewUsr > 0) {
                binding.ivNewUser.visibility = View.VISIBLE
            } else {
                binding.ivNewUser.visibility = View.GONE
            }
        }
        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_dialog_av_chat_to_avatar_bg)
        binding.ivAvatarBg.startAnimation(anim)
        val popupView = binding.root
        val width = WindowManager.LayoutParams.MATCH_PARENT
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow = PopupWindow(popupView, width, height)
        popupWindow!!.animationStyle = R.style.TopInAnim
        popupWindow!!.isOutsideTouchable = false
        val topActivity: Activity? = ActivityList.currentShowingActivity
        // A window token is needed because showAtLocation on a detached decor view throws
        // BadTokenException. If the check fails, the ring does not play and the popup is not
        // shown.
        if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed && topActivity.window.decorView.windowToken != null) {
            playRing()
            popupWindow!!.showAtLocation(topActivity.window.decorView, Gravity.TOP, 0, 0)
        }

        isShowing = true
    }

    /**
     * The early return means the ring plays only while ActivityList reports the app as in the
     * background.
     */
    private fun playRing() {
        if (!ActivityList.appIsBackground()) {
            return
        }
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING)
    }

    /**
     * The id is captured before it is zeroed, so the cancel report still carries it. For example,
     * 123 becomes "123" and the shared value is set to 0.
     */
    private fun popCancel(reason: String) {
        val calledId = AVChatManager.beCalledId
        AVChatManager.beCalledId = 0
        AVChatManager.popCancel(reason, calledId.toString())
    }

    /**
     * "free" and unknown values map to 0, which leaves the drawable untouched; "gold" maps to a
     * coin icon and "points" to an integral icon.
     */
    private fun showWhichIcon(str: String) {
        val res = when (str) {
            "free" -> {
                0
            }
            "gold" -> {
                R.drawable.icon_coin
            }
            "points" -> {
                R.drawable.icon_integral_small
            }
            else -> {
                0
            }
        }
        if (res != 0) {
            binding.tvVideoChatPrice.setCompoundDrawablesWithIntrinsicBounds(res.resToDrawable(), null, null, null)
        }
    }

    private fun updateLiveConfig() {
        //设置直播间开关
        AVChatManager.updateLiveConfig()
    }

    private fun removeLifecycleObserver() {
        val observer = lifecycleObserver
        if (observer != null) {
            observedLifecycle?.removeObserver(observer)
        }
        lifecycleObserver = null
        observedLifecycle = null
    }

    /**
     * Each call unregisters the receiver, the background callback and the lifecycle observer and
     * stops the sound, whether or not a window exists. onDismissCallback runs only if popupWindow
     * is non-null and its dismiss does not throw, because a thrown exception is swallowed.
     */
    fun dismiss() {
        PageMappingManager.setPopKey("")
        isShowing = false
        removeLifecycleObserver()
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
        ActivityList.unRegisterAppBackgroundStatusChangedCallback(appChangeListener)
        AVChatSoundPlayer.instance().stop()
        if (popupWindow != null) {
            try {
                popupWindow!!.dismiss()
                onDismissCallback?.invoke()
            } catch (e: Exception) {

            }
        }
    }

    fun show(mqttChatTo: MqttChatToModel) {
        // With no top activity, nothing is shown and no state changes.
        ActivityList.topActivity ?: return
        // 是否打开主播填写信息页面/完善资料
        CommonApp.iBridgeListener?.run {
            // run is inline, so this return leaves show itself and skips the popup while
            // isInPerfectInfo is true.
            if (this.isInPerfectInfo()) return
        }

        this@AvChatToPopupWindow.popData = null
        this.mqttChatTo = mqttChatTo
        initView(ActivityList.topActivity!!)
    }

    fun showAsSystem(popChat: PopVideoChat) {
        ActivityList.topActivity ?: return
        mqttChatTo = null
        popData = popChat
        // The receiver is registered only after the id check passes, so an early return here
        // leaves nothing registered.
        popData?.userData?.id ?: return
        //收到结束约会消息时关闭弹窗
        MsgCenter.registerMsgReceiver(msgReceiver, "end_dating")
        initView(ActivityList.topActivity!!)
    }
}
