/*
 * Shows big gifts from the message center one at a time as an animated banner in a live room.
 * While the view is attached, gift messages sent as a broadcast or to the current live or call
 * room are parsed and filtered, then added to a FIFO queue. playNext takes the head of the queue
 * only when nothing is playing. showGift and setGiftInfo fill the banner and schedule a fade-out,
 * and when the fade ends the view resets and plays the next entry. The playing flag, the current
 * giftLog and the handler's pending callbacks are the shared state, and reset clears all three.
 */
package com.norravo.common.view.gifteffect

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import com.belviria.CommonApp
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.GiftExtra
import com.model.GiftLog
import com.model.ReceiveData
import com.norravo.common.AnimationResourceIds
import com.norravo.common.DrawableIds
import com.norravo.common.databinding.LiveLayoutLuxuryGiftBinding

import java.util.LinkedList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * 豪华礼物
 */
class LiveLuxuryGiftView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), CoroutineScope by MainScope() {
    /**
     * Queue of gifts waiting to show. handleCustomMsg adds to the tail and playNext removes from
     * the head, so gifts play in arrival order.
     */
    internal val giftLogList = LinkedList<GiftLog>()

    /**
     * Gift now on screen. setGiftInfo dereferences it with !!, so showGift assigns it before
     * calling setGiftInfo. reset sets it back to null.
     */
    private var giftLog: GiftLog? = null

    /**
     * Loaded on first use and then reused for every later gift.
     */
    private var animLeftIn: Animation? = null

    /**
     * Quantity parsed from the gift's number, or 0 when it is missing or not an integer. It feeds
     * the "×num" label and hasNext counts it down.
     */
    private var num = 1

    private val binding = LiveLayoutLuxuryGiftBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * True from showGift until reset. While it is set, playNext returns at once, so a newly
     * arrived gift only waits in the queue.
     */
    private var playing = false

    /**
     * Main-looper handler that holds the delayed endRun. reset removes every callback and message
     * on it.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    init {
        binding.tvCount.typeface = FontsUtil.DDINExpBold
        binding.tvToNickname.text = TranslateResource.getStringResources("text_send_to") + ":"
        // The view starts hidden, with nothing playing.
        reset()
    }

    private val endRun = Runnable {
        hide()
    }


    /**
     * Runs for each "gift" message while attached. A gift aimed at either the live room or the
     * call room passes the room check. The lambda always returns false.
     */
    private val msgReceiver = { _: String, _: String, data: ReceiveData ->
        launch(Dispatchers.Main) {
            if (data.category == "broadcast" || 
                data.to?.room_id == CommonApp.liveBridge?.roomId || data.to?.room_id == CommonApp.avChatBridge?.avRoomId) {
                handleCustomMsg(data)
            }
        }
        false
    }

    internal fun handleCustomMsg(data: ReceiveData) {
        if ("gift" == data.type) {
            data.extra?.let {
                val extra = JSONUtil.fromJSON(it, GiftExtra::class.java)
                // The sender's advancedFans value is copied onto the gift, or 0 when absent.
                // setGiftInfo uses the highlighted background only when it is 1.
                extra.gift.advancedFans = data.from?.advancedFans ?: 0
                launch(Dispatchers.Main) {
                    // Only types "0" and "7" with combo 0 that are not stickers are queued. Any
                    // other gift is dropped.
                    if (("0" == extra.gift.type || "7" == extra.gift.type) && extra.gift.combo == 0 && !extra.gift.isSticker) {
                        giftLogList.add(extra.gift)
                        playNext()
                    }
                }
            }
        }
    }

    private fun hide() {
        // Fades the whole view out over 600 ms. The view stays visible until the listener's reset
        // hides it.
        val ani = AnimationSet(true)
        val alpha = AlphaAnimation(1f, 0.0f)
        ani.addAnimation(alpha)
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // Once the 600 ms fade ends, reset() hides the view and clears playing, and the next
            // queued gift plays.
            override fun onAnimationEnd(animation: Animation) {
                reset()
                playNext()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        ani.duration = 600
        startAnimation(ani)
    }

    private fun postHide() {
        postDelayed({ hide() }, 0)
    }

    private fun setGiftInfo() {
        // effectLength is read as milliseconds. A missing, non-numeric or under-1000 value falls
        // back to 3000. The fade starts one second before the end: "5000" posts endRun at 4000 ms,
        // and "500" posts it at 2000 ms.
        val duration = giftLog?.effectLength?.toLongOrNull() ?: 3000//毫秒
        val time = if (duration < 1000) 3000 else duration
        // Removing any earlier endRun first leaves only one pending end, the one for the current
        // gift.
        mHandler.removeCallbacks(endRun)
        mHandler.postDelayed(endRun, time - 1000)

        binding.giftInfoLayout.setVisibility(View.VISIBLE)
        if (giftLog?.advancedFans == 1) {
            binding.infoLayout.setBackgroundResource(DrawableIds.bg_live_luxury_gift)
        } else {
            binding.infoLayout.setBackgroundResource(DrawableIds.live_shape_luxury_gift)
        }
        // An anonymous sender shows the anonymity avatar and the mystery-man label with its
        // number, cut to 9 characters. Otherwise the real avatar and nickname are shown, cut to
        // 10.
        if (giftLog!!.anonymity == null) {
            ImageLoader.displayImage(context, giftLog!!.userAvatar, binding.avatar, false, 168, 168)
            binding.txtGiftNickname.text = OtherUtils.showSubstring(giftLog!!.userNickname, 10)
        } else {
            ImageLoader.displayImage(context, giftLog!!.anonymity!!.avatar, binding.avatar, false, 168, 168)
            binding.txtGiftNickname.text = OtherUtils.showSubstring(TranslateResource.getStringResources("mystery_man") + "" + giftLog!!.anonymity!!.nameNumber, 9)
        }
        // The gift name is a translated resource whose key is "gift_" followed by the gift id.
        val giftName = TranslateResource.getStringResources("gift_" + giftLog?.giftId)
        // This replaces the label that init set.
        binding.tvToNickname.text = "${TranslateResource.getStringResources("live_room_send")}"
        binding.tvGiftName.text = giftName
        giftLog!!.filename?.let {
            ImageLoader.displayImage(context, it, binding.giftImg, false, 168, 168)
        }
        ImageLoader.displayAnimatedWebp(context, DrawableIds.live_anim_road_star, binding.ivStar)
        // A null or empty namingTag hides the tag view. Otherwise the tag itself is used as the
        // translation key.
        if (giftLog!!.namingTag == null || giftLog!!.namingTag!!.length == 0) {
            binding.tvNaming.visibility = View.GONE
        } else {
            binding.tvNaming.visibility = View.VISIBLE
            binding.tvNaming.text = TranslateResource.getStringResources(giftLog!!.namingTag!!)
        }
    }

    private fun show() {
        val ani = AnimationUtils.loadAnimation(context, AnimationResourceIds.live_anim_luxury_gift)
        ani.fillAfter = true
        ani.duration = 4000
        ani.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                postHide()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    private fun showGift(info: GiftLog?, isMyreceive: Boolean) {
        if (info == null)
            return
        // Marks the view as busy until reset, which runs after the fade or on detach.
        playing = true

        num = info.number?.toIntOrNull() ?: 0
        info.filename?.let {
            ImageLoader.displayImage(context, it, binding.giftImg, false, 168, 168)
        }
        ImageLoader.displayAnimatedWebp(context, DrawableIds.live_anim_road_star, binding.ivStar)
        val count = "×$num  "//礼物数量
        binding.tvCount.text = count

        // The view is made visible before the slide-in starts, so the animation is on screen.
        visibility = View.VISIBLE
        startAnimLeftIn()
        this.giftLog = info

        setGiftInfo()

    }

    private fun startAnimLeftIn() {
        if (animLeftIn == null) {
            animLeftIn = AnimationUtils.loadAnimation(context, AnimationResourceIds.live_anim_continue_gift)
        }
        binding.giftInfoLayout.startAnimation(animLeftIn)
    }

    /**
     * Decrements num and returns true while num is above 1. At 1 or 0 it returns false and leaves
     * num unchanged, so num 3 gives true, true, then false.
     */
    fun hasNext(): Boolean {
        if (num > 1) {
            num--
            return true
        } else {
            return false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Messages are received only while the view is attached to a window.
        MsgCenter.registerMsgReceiver(msgReceiver, "gift")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
        // Cancels the pending fade and hides the view, so a later attach starts empty.
        reset()
        binding.giftInfoLayout.animate().cancel()
        animate().cancel()
        // This cancels the scope's pending jobs, so launches still pending from messages are
        // dropped.
        coroutineContext.cancelChildren()
    }

    /**
     * Does nothing while a gift is playing. That gift's fade-out calls playNext again, so the
     * queue drains one gift at a time.
     */
    fun playNext() {
        if (playing)
            return
        // reset also cancels any leftover endRun and hides the view before the next gift is set
        // up.
        reset()
        if (giftLogList.size > 0) {
            val giftLog = giftLogList.removeAt(0)
            showGift(giftLog, true)
        } else {
            playing = false
        }
    }

    /**
     * Clears the busy flag and the current gift, drops all pending handler work and hides both the
     * info layout and the view.
     */
    fun reset() {
        playing = false
        giftLog = null
        mHandler.removeCallbacksAndMessages(null)
        binding.giftInfoLayout.visibility = View.GONE
        visibility = View.GONE
    }

}
