/*
 * A small banner view that announces a win from an AwardChatEntity, with three layouts: blind box,
 * gift coin draw and game win. showAwardInfo is the entry point. It hides the view and cancels any
 * pending hide, then blindAward, coinsAward or gameAward fills the bindings and calls show. When
 * show's animation ends, a delayed runnable is posted that calls hide, and the slide-and-fade in
 * hide ends in reset, which sets the view GONE. The handler and runnable are shared by show,
 * showAwardInfo and onDetachedFromWindow so that a pending hide can be cancelled from each of
 * them.
 */
package com.mivotec.chat.livewidget.view.effectsView

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.mivotec.chat.livewidget.AnimResIds
import com.mivotec.chat.livewidget.databinding.RoomCommonAwardViewSmallBinding
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.AwardModel
import com.norravo.common.model.AwardChatEntity

import kotlin.jvm.JvmOverloads

class AwardViewSmall @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * The handler is bound to the main looper, so the delayed hide runs on the UI thread; the same
     * instance must be used to post and to remove the runnable.
     */
    private var awardHandler: Handler = Handler(Looper.getMainLooper())   //动画Handler
    private val binding: RoomCommonAwardViewSmallBinding
    /**
     * The runnable is kept as one field instance because removeCallbacks matches by identity; a
     * new lambda each time could not be cancelled.
     */
    private val runnable: Runnable =
        Runnable { hide() }

    init {
        // With attachToRoot true, the inflated layout is added as children of this LinearLayout.
        binding = RoomCommonAwardViewSmallBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvAwardInfo1.typeface = FontsUtil.dDINExpBold
    }

    @SuppressLint("SetTextI18n")
    private fun blindAward(it: AwardModel) {
        binding.clCoinsAward.visibility = GONE
        binding.clBlindBoxAward.visibility = VISIBLE
        // ivAwardGift is made visible again because gameAward sets it GONE and the same view is
        // reused for later awards.
        binding.ivAwardGift.visibility = VISIBLE
        //用户头像
        if (it.anonymity == null) {
            // An anonymous sender shows the anonymity avatar and the localized mystery_man text
            // followed by nameNumber; otherwise the real avatar and nickname are used.
            ImageLoader.displayImage(context, it.userAvatar, binding.ivAvatarBlindBox, false, 168, 168)
        } else {
            ImageLoader.displayImage(context, it.anonymity!!.avatar, binding.ivAvatarBlindBox, false, 168, 168)
        }
        //用户名字
        val userName =
            if (it.anonymity != null) (TranslateResource.getStringResources("mystery_man") + it.anonymity!!.nameNumber) else it.userNickname
        // The name goes through showSubstring with 9 before it is joined with the localized send
        // text and the blind gift label.
        binding.tvAwardInfo0BlindBox.text =
            OtherUtils.showSubstring(userName, 9) + " " + TranslateResource.getStringResources("live_room_send") + " " + TranslateResource.getStringResources(
                "gift_blind_gift"
            )
        binding.tvAwardInfo1BlindBox.text =
            TranslateResource.getStringResources("activity_box_win_possession")

        ImageLoader.displayImage(context, it.giftFilename, binding.ivGiftBlindBox, cropCircle = false)
        ImageLoader.displayImage(context, it.prizeIcon, binding.ivAwardGift, cropCircle = false)

        show()
    }

    @SuppressLint("SetTextI18n")
    private fun coinsAward(it: AwardModel) {
        binding.clCoinsAward.visibility = VISIBLE
        binding.clBlindBoxAward.visibility = GONE
        // ivGame is hidden here since an earlier gameAward may have left it visible.
        binding.ivGame.visibility = GONE

        //用户头像
        if (it.anonymity == null) {
            ImageLoader.displayImage(context, it.userAvatar, binding.ivAvatarCoinsAward, false, 168, 168)
        } else {
            ImageLoader.displayImage(context, it.anonymity!!.avatar, binding.ivAvatarCoinsAward, false, 168, 168)
        }

        //用户名字
        val userName =
            if (it.anonymity != null) (TranslateResource.getStringResources("mystery_man") + it.anonymity!!.nameNumber) else it.userNickname
        // The gift name is looked up by a key built from giftId, e.g. giftId 12 gives the key
        // "gift_12".
        val giftName = TranslateResource.getStringResources("gift_${it.giftId}")
        binding.tvAwardTitle.text =
            OtherUtils.showSubstring(userName, 9) + " " + TranslateResource.getStringResources("live_room_send") + " " + giftName
        binding.tvAwardInfo0.text = TranslateResource.getStringResources("won1")
        binding.tvAwardInfo1.text = OtherUtils.format3Num(it.coin)
        // A tap on the avatar opens the user card only for non-anonymous senders; the cast needs
        // the view to be hosted in an AppCompatActivity.
        binding.ivAvatarCoinsAward.onClick { _ ->
            if (it.anonymity == null) {
                CommonApp.liveBridge?.showUserCard(context as AppCompatActivity, uid = it.uid)
            }
        }
        show()
    }

    @SuppressLint("SetTextI18n")
    private fun gameAward(it: AwardModel) {
        binding.clCoinsAward.visibility = VISIBLE
        binding.clBlindBoxAward.visibility = GONE
        binding.ivAwardGift.visibility = GONE
        binding.ivGame.visibility = VISIBLE

        //用户头像
        if (it.anonymity == null) {
            ImageLoader.displayImage(context, it.userAvatar, binding.ivAvatarCoinsAward, false, 168, 168)
        } else {
            ImageLoader.displayImage(context, it.anonymity!!.avatar, binding.ivAvatarCoinsAward, false, 168, 168)
        }

        //用户名字
        val userName =
            if (it.anonymity != null) (TranslateResource.getStringResources("mystery_man") + it.anonymity!!.nameNumber) else it.userNickname
        // gameName itself is used as the translation key.
        val gameName = TranslateResource.getStringResources(it.gameName)
        binding.tvAwardTitle.text =
            OtherUtils.showSubstring(userName, 9) + " " + TranslateResource.getStringResources("gamemsg_on") + " " + gameName
        binding.tvAwardInfo0.text = TranslateResource.getStringResources("won1")
        // winCoin is formatted with format3Num and two trailing spaces are appended.
        binding.tvAwardInfo1.text = "${OtherUtils.format3Num(it.winCoin)}  "

        ImageLoader.displayImage(binding.ivGame.context, it.gameIcon, binding.ivGame, cropCircle = false)

        binding.ivAvatarCoinsAward.onClick { _ ->
            if (it.anonymity == null) {
                CommonApp.liveBridge?.showUserCard(context as AppCompatActivity, uid = it.uid)
            }
        }
        show()
    }

    private fun hide() {
        // The view slides by its own width while it fades from 1 to 0 over 300 ms. In RTL it moves
        // right, otherwise left; e.g. a width of 600 px in LTR ends at x = -600.
        val animationSet = AnimationSet(true)
        val translateAnimation =
            if (OtherUtils.isRtl()) {
                TranslateAnimation(
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, width.toFloat(),
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f
                )
            } else {
                TranslateAnimation(
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, -width.toFloat(),
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f
                )
            }

        animationSet.addAnimation(translateAnimation)
        val alphaAnimation = AlphaAnimation(
            1f,
            0f
        )
        animationSet.addAnimation(alphaAnimation)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The set does not fill after, so without this GONE the view would snap back into
                // place, visible, once the slide ends.
                reset()   //动画结束后，隐藏视图
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        animationSet.duration = 300
        startAnimation(animationSet)
    }

    private fun postHide() {
        // The hide runs 3500 ms after the show animation finishes.
        awardHandler.postDelayed(runnable, 3500)
    }

    private fun show() {
        this.visibility = VISIBLE
        val mBroAlphaAnimation =
            AnimationUtils.loadAnimation(context, AnimResIds.anim_common_award_show)
        // fillAfter keeps the end state of the show animation, and startOffset delays its start by
        // 200 ms.
        mBroAlphaAnimation.fillAfter = true
        mBroAlphaAnimation.startOffset = 200
        this.startAnimation(mBroAlphaAnimation)
        mBroAlphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                postHide() //动画结束后，延迟隐藏
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        // Starting again after the listener is set means this run's end callback is the one that
        // schedules the hide.
        this.startAnimation(mBroAlphaAnimation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // On detach, the pending hide and any other handler messages are dropped and the
        // animations are cleared, so no callback acts on a detached view.
        awardHandler.removeCallbacks(runnable)
        awardHandler.removeCallbacksAndMessages(null)
        animate().cancel()
        clearAnimation()
    }

    fun reset() {
        visibility = GONE
    }

    @SuppressLint("SetTextI18n")
    fun showAwardInfo(awardChatEntity: AwardChatEntity) {
        // Each new award first resets the state: the view goes GONE, a pending hide is cancelled
        // and the current animation is cleared, so it interrupts the award already on screen.
        visibility = GONE
        awardHandler.removeCallbacks(runnable)
        clearAnimation()
        // A null awardModel or an unknown type shows nothing, and the view stays GONE.
        awardChatEntity.awardModel?.let {
            when (awardChatEntity.type) {
                "blind_award" -> {  // 盲盒中奖展示
                    blindAward(it)
                }
                "draw_log" -> { // 礼物中奖展示
                    // The draw is shown unless liveBridge reports false; a null bridge lets it
                    // through, since null == false is false.
                    if (CommonApp.liveBridge?.showDrawLog() == false) return
                    coinsAward(it)
                }
                "game_draw" -> {  //游戏中奖展示
                    val configProvider = CommonApp.configProvider
                    // Game wins are shown only when the config provider's cName equals "mimi";
                    // otherwise the view stays GONE.
                    if ("mimi" == configProvider?.cName)
                        gameAward(it)
                }
            }
        }
    }
}
