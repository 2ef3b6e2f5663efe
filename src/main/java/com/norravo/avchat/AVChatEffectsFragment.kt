/*
 * Shows the visual effects layered over an audio/video chat. It listens for gift and room-entry
 * messages and passes them to an effect view. For a sticker gift aimed at the local user in a
 * video chat, it downloads the sticker, applies it through the RTC service after an optional
 * delay, and later switches back to the sticker RTCHandle reports. It also observes AVChatManager
 * status and avatar LiveData and plays a match-success animation with both avatars. The receiver
 * is registered in onCreateView and unregistered in onDestroyView, which also removes the
 * observers and cancels animations, the pending fade-out and both sticker jobs.
 */
package com.norravo.avchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import com.belviria.common.base.BaseFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.launchWithMainDispatcher
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCRoomService
import com.bytedance.labcv.demo.ui.fragment.effect.EffectStickerBean
import com.model.AVChatAvatar
import com.model.ReceiveData
import com.norravo.avchat.databinding.FragmentAvchatEffectsBinding
import com.norravo.common.effect.EffectStickerHandler
import com.norravo.common.model.AwardChatEntity
import com.norravo.common.model.ChatEntityFactory
import com.norravo.common.model.GiftChatEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.json.JSONObject
import java.util.LinkedList

class AVChatEffectsFragment : BaseFragment() {

    internal lateinit var binding: FragmentAvchatEffectsBinding
    /**
     * Job that waits out the gift's stickerDelay before applying the sticker; each newly
     * downloaded sticker cancels it, so only the latest gift's sticker gets applied.
     */
    internal var stickerDelayJob: Job? = null
    /**
     * Job that holds the sticker for its display time and then switches back; it is cancelled
     * whenever a newer sticker starts, so an older timer cannot end the newer sticker early.
     */
    internal var stickerJob: Job? = null

    internal val effectStickerHandler = EffectStickerHandler()
    /**
     * Pending fade-out of the match-success layout, kept so onDestroyView can remove it from the
     * view's queue.
     */
    private var action: Runnable? = null

    /**
     * Callback handed to MsgCenter; it always returns false at once and does the filtering later
     * on the main dispatcher.
     */
    private val msgReceiver: (String, String, ReceiveData) -> Boolean = { type, msg, receive ->

        launchWithMainDispatcher {
            val msgInternal = receive
            val category = msgInternal.category
            val room = msgInternal.to
            val roomId = room?.room_id

            // Only broadcast messages or messages whose target room_id equals the current
            // AVChatManager.roomId are handled; others are dropped.
            if (category == "broadcast" || roomId == AVChatManager.roomId) {

                // A msg string that is not a JSON object makes this constructor throw inside the
                // launched coroutine.
                handleCustomMsg(type, JSONObject(msg), msgInternal)
            }

        }
        false
    }

    /**
     * Runs as an IO task; the chat entity is built from the type, the target room id (empty when
     * the message has no target) and the message text.
     */
    internal fun handleCustomMsg(type: String, msg: JSONObject, receiveData: ReceiveData) {

        AsyncTaskUtil.executeIOIntensiveTask(this@AVChatEffectsFragment) {

            val room = receiveData.to
            val roomId = room?.room_id ?: ""

            val chatEntity = ChatEntityFactory.getChatEntity(type, roomId, msg.toString())

            when (type) {
                "gift" -> {

                    // Every gift message reaches the effect view, even outside a video chat; the
                    // checks below only gate the sticker path.
                    binding.mEffectView.handleCustomMsg(type, msg)

                    if (!AVChatManager.isVideoChat)
                        return@executeIOIntensiveTask

                    if (chatEntity == null)
                        return@executeIOIntensiveTask

                    // The sticker is applied only when the target room's uid matches the local
                    // user id in string form, so gifts meant for someone else show no sticker.
                    if (chatEntity is GiftChatEntity && room?.uid == PreferenceManager.instance.userId.toString()) {
                        val giftLog = chatEntity.giftLog

                        if (giftLog?.isSticker == true) {
                            AVChatStatusLogHelper.writerLog("收到贴纸礼物：" + giftLog.stickerName, 1)

                            // Only the name and resource fields are filled; the rest are empty
                            // strings.
                            val stickerBean = EffectStickerBean(giftLog.stickerName, "", "", giftLog.stickerResource, "", "")

                            effectStickerHandler.downloadSticker(stickerBean){ suc ->
                                if (suc) {
                                    AVChatStatusLogHelper.writerLog("贴纸下载成功 " + stickerBean.name, 1)
                                    stickerDelayJob?.cancel() // 取消上个延迟 job
                                    stickerDelayJob = AsyncTaskUtil.executeMainIntensiveTask(this@AVChatEffectsFragment) {
                                        // stickerDelay is in seconds, for example 3 becomes a 3000
                                        // ms wait; zero or negative applies the sticker at once.
                                        if (giftLog.stickerDelay > 0) delay(giftLog.stickerDelay * 1000)
                                        // Checked again after the wait because the video chat may
                                        // have ended meanwhile.
                                        if (AVChatManager.isVideoChat) {
                                            (AVChatManager.AVChatService as? RTCRoomService)?.onStickerSelect(
                                                effectStickerHandler.stickersParent + "/" + stickerBean.name,
                                                false
                                            )
                                        }

                                        stickerJob?.cancel() // 取消上个贴纸播放 job
                                        stickerJob = AsyncTaskUtil.executeMainIntensiveTask(this@AVChatEffectsFragment) {
                                            // Display time in seconds, with 0 meaning 10 s;
                                            // stickerTime 5 waits 5000 ms. Afterwards the sticker
                                            // from RTCHandle.getEffectSticker is selected, or an
                                            // empty string when that returns null.
                                            delay(if (giftLog.stickerTime == 0L) (10 * 1000) else giftLog.stickerTime * 1000)
                                            if (AVChatManager.isVideoChat) {
                                                (AVChatManager.AVChatService as? RTCRoomService)?.onStickerSelect(RTCHandle.getEffectSticker() ?: "")
                                            }
                                        }
                                    }
                                } else
                                    AVChatStatusLogHelper.writerLog("贴纸下载失败 " + stickerBean.title, 1)

                            }
                        }
                    }
                }
                "room_in" -> {
                    // Room-entry effects are shown only while no AV chat is in progress.
                    if (!AVChatManager.inAVChat) {
                        binding.mEffectView.handleCustomMsg(type, msg)
                    }
                }
            }
        }
    }

    private val aVObserver = Observer<AVChatManager.Status> { status ->
        handleStatusChanged(status)
    }

    /**
     * Any status other than IDLE first cancels effect playback, guarded because binding is
     * lateinit. CHATTING then goes to onChatStarted and every other status, IDLE included, goes to
     * onChatEnded.
     */
    private fun handleStatusChanged(status: AVChatManager.Status) {
        if (status != AVChatManager.Status.IDLE) {
            if (this::binding.isInitialized) binding.mEffectView.cancelAll()
        }
        when (status) {
            AVChatManager.Status.CHATTING -> {
                onChatStarted(AVChatManager.remoteUid, true)
            }
            else -> {
                onChatEnded()
            }
        }
    }

    private fun onChatStarted(remoteUid: Int, mute: Boolean) {
    }

    private fun onChatEnded() {
    }

    /**
     * Message types passed to MsgCenter.registerMsgReceiver; handleCustomMsg only acts on gift and
     * room_in.
     */
    private fun listenerMessageType(): ArrayList<String> {
        return arrayListOf(
            "gift",
            "draw_log",
            "bullet",
            "room_in"
        )
    }

    /**
     * Null avatars are ignored, and the animation plays only if the current status is CHATTING or
     * INCOMING when the avatars arrive.
     */
    private val aVChatManagerObserver = Observer<AVChatAvatar?> { avatars ->
        if (avatars == null) return@Observer

        val staus = AVChatManager.avChatStatusLiveData.value
        if (staus == AVChatManager.Status.CHATTING || staus == AVChatManager.Status.INCOMING) {
            matchSuccessUI(binding, avatars)
        }
    }

    private fun matchSuccessUI(binding: FragmentAvchatEffectsBinding, avatars: AVChatAvatar) {
        context?.let {
            ImageLoader.displayImage(it, avatars.myAvatar, binding.myAvatar, 168, 168, false)
            ImageLoader.displayImage(it, avatars.taAvatar, binding.taAvatar, 168, 168, false)
        }

        // Translations are reset so repeated calls start from the same place.
        binding.apply {
            myAvatarLayout.translationX = 0f
            taAvatarLayout.translationX = 0f
        }

        // The layout pops in from zero scale and alpha to full over 400 ms.
        binding.matchSuccessLayout.alpha = 0f
        binding.matchSuccessLayout.scaleX = 0f
        binding.matchSuccessLayout.scaleY = 0f
        binding.matchSuccessLayout.visibility = View.VISIBLE
        binding.matchSuccessLayout.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(400L)
            .setInterpolator(DecelerateInterpolator())
            .start()

        val centerX = resources.displayMetrics.widthPixels / 2f
        // 头像的半径
        val avatarHalfWidth = ScreenUtil.dp2px(100)
        val padding = ScreenUtil.dp2px(16)
        // Example: with a 1080 px width and density 3, the offset is 540 − 300 − 48 = 192. Each
        // avatar then slides 30 + 192 = 222 px toward the centre, one right and one left.
        val overlapOffset = centerX - avatarHalfWidth - padding

        binding.apply {

            // The 400 ms start delay makes the slide begin once the pop-in has ended.
            myAvatarLayout.animate()
                .translationX(ScreenUtil.dp2px(10) + overlapOffset)
                .setDuration(650L)
                .setInterpolator(DecelerateInterpolator())
                .setStartDelay(400L)
                .start()

            taAvatarLayout.animate()
                .translationX(-(overlapOffset + ScreenUtil.dp2px(10)))
                .setDuration(650L)
                .setInterpolator(DecelerateInterpolator())
                .setStartDelay(400L)
                .start()
        }

        // Fades the layout out but leaves it VISIBLE at alpha 0. It is skipped if the fragment is
        // no longer added or is detached.
        action = Runnable {
            if (!isAdded || isDetached) return@Runnable

            binding.matchSuccessLayout.animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(400L)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        // The fade-out starts 2500 ms after posting, well after the slide ends at 400 + 650 = 1050
        // ms.
        binding.matchSuccessLayout.postDelayed(action, 2500L)
    }

    override fun getLayoutId(): Int = R.layout.fragment_avchat_effects

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The receiver is registered before the view is built, so a message can arrive before
        // initView assigns binding.
        onChatResume()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
        clear()

        // Fails fast with an exception if the base class has no inflated layout.
        binding = FragmentAvchatEffectsBinding.bind(layout!!)

        AVChatManager.avChatStatusLiveData.observe(this, aVObserver)
        AVChatManager.avchatAvatar.observe(this, aVChatManagerObserver)

        // Whenever the effect view starts a one-shot play, the luxury gift view moves on to its
        // next item.
        binding.mEffectView.playOnceStart = {
            binding.luxuryGiftView.playNext()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        AVChatManager.avChatStatusLiveData.removeObserver(aVObserver)
        AVChatManager.avchatAvatar.removeObserver(aVChatManagerObserver)

        binding.apply {
            myAvatarLayout.animate().cancel()
            taAvatarLayout.animate().cancel()
            matchSuccessLayout.animate().cancel()

            if (action != null) {
                matchSuccessLayout.removeCallbacks(action)
                action = null
            }
        }

        // Cancelling both jobs stops pending sticker switches on the RTC service once the view is
        // gone.
        stickerDelayJob?.cancel()
        stickerDelayJob = null
        stickerJob?.cancel()
        stickerJob = null

        onChatPause()
    }

    private fun onChatResume() {
        MsgCenter.registerMsgReceiver(msgReceiver, *listenerMessageType().toTypedArray())
    }

    private fun onChatPause() {
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
    }

    private val awardList = LinkedList<AwardChatEntity>()
    private val localAwardList = LinkedList<AwardChatEntity>()

    fun clear() {
        if (awardList.size > 0) awardList.clear()
        if (localAwardList.size > 0) localAwardList.clear()
    }

    /**
     * Unlike clear, this touches binding, so it needs initView to have run; it also hides the
     * match-success layout completely.
     */
    fun reset() {
        if (awardList.size > 0) awardList.clear()
        if (localAwardList.size > 0) localAwardList.clear()

        binding.luxuryGiftView.reset()
        binding.roomGrandPrizeAnimationView.hide()
        binding.mEffectView.cancelAll()
        binding.matchSuccessLayout.visibility = View.GONE
    }
}
