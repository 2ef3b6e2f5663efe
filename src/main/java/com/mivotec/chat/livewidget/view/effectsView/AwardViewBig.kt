/*
 * Shows a short-lived award banner in a live room. showAwardInfo picks one of three layouts from
 * the entity's type, fills in the avatar, VIP badge, name and amount views, and then calls show.
 * show plays a slide-in animation and, when it ends, posts a delayed hide on a main-thread
 * Handler. hide slides the banner out sideways while fading it, and reset then sets it GONE. Each
 * new showAwardInfo call first cancels any pending hide and the current animation, so a later
 * award replaces an earlier one instead of queueing behind it.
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
import com.mivotec.chat.livewidget.databinding.RoomCommonAwardViewNewBinding
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.AwardModel
import com.norravo.common.model.AwardChatEntity

class AwardViewBig @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attr, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * LinearLayout.
     */
    private val binding = RoomCommonAwardViewNewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Uses the main looper so the delayed hide runs on the UI thread. The runnable is kept in a
     * field so that showAwardInfo and onDetachedFromWindow can cancel that exact instance.
     */
    private var awardHandler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { hide() }

    init {
        // Only the amount text in the coins/game layout gets this typeface; the blind-box texts
        // keep the layout's font.
        binding.tvAwardInfo1.typeface = FontsUtil.dDINExpBold
    }

    /**
     * 盲盒信息
     */
    private fun blindAward(awardModel: AwardModel) {
        //区分两种类型的礼物，一种是盲盒，另一种是非盲盒礼物
        binding.clCoinsAward.visibility = GONE
        // The blind-box layout is the only one that shows ivAwardGift; gameAward hides it.
        binding.clBlindBoxAward.visibility = VISIBLE
        binding.ivAwardGift.visibility = VISIBLE
        // When anonymity is set, its avatar replaces the user's avatar and the VIP badge is always
        // hidden.
        if (awardModel.anonymity == null) {
            ImageLoader.displayImage(context, awardModel.userAvatar, binding.ivAvatarBlindBox, false, 168, 168)
            // The badge shows unless userVipData is null or its level equals "0" ignoring case. A
            // null level still passes, because "0".equals(null) is false.
            if (awardModel.userVipData != null && !"0".equals(awardModel.userVipData!!.level, ignoreCase = true)) {
                ImageLoader.displayAnimatedWebp(
                    binding.ivVipBlindBox.context,
                    ImageRes.getVipLevel10DP(awardModel.userVipData!!.level),
                    binding.ivVipBlindBox
                )
                binding.ivVipBlindBox.visibility = VISIBLE
            } else {
                binding.ivVipBlindBox.visibility = GONE
            }
        } else {
            //匿名
            ImageLoader.displayImage(context, awardModel.anonymity!!.avatar, binding.ivAvatarBlindBox, false, 168, 168)
            binding.ivVipBlindBox.visibility = GONE
        }

        //其他信息
        val nickName =
            if (awardModel.anonymity != null) TranslateResource.getStringResources("mystery_man") + awardModel.anonymity!!.nameNumber else awardModel.userNickname
        binding.tvNickname.text = OtherUtils.showSubstring(nickName, 9)
        binding.tvAwardInfo0BlindBox.text = TranslateResource.getStringResources("gift_blind_gift")
        binding.tvAwardInfo1BlindBox.text = TranslateResource.getStringResources("activity_box_win_possession")
        ImageLoader.displayImage(context, awardModel.giftFilename, binding.ivGiftBlindBox, false)
        ImageLoader.displayImage(context, awardModel.prizeIcon, binding.ivAwardGift, false)

        // Called only after every view is filled, so the banner slides in already populated.
        show()
    }

    /**
     * 金币中奖信息
     */
    @SuppressLint("SetTextI18n")
    private fun coinsAward(awardModel: AwardModel) {
        binding.clCoinsAward.visibility = VISIBLE
        binding.clBlindBoxAward.visibility = GONE
        // gameAward shares clCoinsAward with this method. ivGame is hidden here and shown there,
        // so each method must set the shared extras it needs.
        binding.ivGame.visibility = GONE
        if (awardModel.anonymity == null) {
            ImageLoader.displayImage(context, awardModel.userAvatar, binding.ivAvatarCoinsAward, false, 168, 168)
            if (awardModel.userVipData != null && !"0".equals(awardModel.userVipData!!.level, ignoreCase = true)) {
                ImageLoader.displayAnimatedWebp(
                    binding.ivVipCoinsAward.context,
                    ImageRes.getVipLevel10DP(awardModel.userVipData!!.level),
                    binding.ivVipCoinsAward
                )
                binding.ivVipCoinsAward.visibility = VISIBLE
            } else {
                binding.ivVipCoinsAward.visibility = GONE
            }
        } else {
            //匿名
            ImageLoader.displayImage(context, awardModel.anonymity!!.avatar, binding.ivAvatarCoinsAward, false, 168, 168)
            binding.ivVipCoinsAward.visibility = GONE
        }

        val nickName =
            if (awardModel.anonymity != null) TranslateResource.getStringResources("mystery_man") + awardModel.anonymity!!.nameNumber else awardModel.userNickname

        // The translation key is built from the gift id; for example, giftId 12 looks up gift_12.
        val giftName = TranslateResource.getStringResources("gift_${awardModel.giftId}")
        // The title joins the shortened name, the live_room_send text and the gift name, separated
        // by single spaces.
        binding.tvAwardTitle.text =
            OtherUtils.showSubstring(nickName, 9)
                .toString() + " " + TranslateResource.getStringResources("live_room_send") + " " + giftName
        binding.tvAwardInfo0.text = TranslateResource.getStringResources("won1")
        binding.tvAwardInfo1.text = OtherUtils.format3Num(awardModel.coin) + "  "

        // The click listener is replaced on each call, so it captures the current awardModel.
        // Anonymous winners open no user card. The cast throws ClassCastException on tap if the
        // view's context is not an AppCompatActivity.
        binding.ivAvatarCoinsAward.onClick {
            if (awardModel.anonymity == null) {
                CommonApp.liveBridge?.showUserCard(context as AppCompatActivity, awardModel.uid)
            }
        }
        show()
    }


    /**
     * 游戏胜负通知
     */
    @SuppressLint("SetTextI18n")
    private fun gameAward(awardModel: AwardModel) {
        binding.clCoinsAward.visibility = VISIBLE
        binding.clBlindBoxAward.visibility = GONE
        binding.ivAwardGift.visibility = GONE
        binding.ivGame.visibility = VISIBLE
        if (awardModel.anonymity == null) {
            ImageLoader.displayImage(context, awardModel.userAvatar, binding.ivAvatarCoinsAward, false, 168, 168)
            if (awardModel.userVipData != null && !"0".equals(awardModel.userVipData!!.level, ignoreCase = true)) {
                ImageLoader.displayAnimatedWebp(
                    binding.ivVipCoinsAward.context,
                    ImageRes.getVipLevel10DP(awardModel.userVipData!!.level),
                    binding.ivVipCoinsAward
                )
                binding.ivVipCoinsAward.visibility = VISIBLE
            } else {
                binding.ivVipCoinsAward.visibility = GONE
            }
        } else {
            //匿名
            ImageLoader.displayImage(context, awardModel.anonymity!!.avatar, binding.ivAvatarCoinsAward, false, 168, 168)
            binding.ivVipCoinsAward.visibility = GONE
        }

        val nickName =
            if (awardModel.anonymity != null) TranslateResource.getStringResources("mystery_man") + awardModel.anonymity!!.nameNumber else awardModel.userNickname

        // gameName is itself used as the translation key, unlike the gift key, which is built from
        // giftId.
        val gameName = TranslateResource.getStringResources(awardModel.gameName)
        binding.tvAwardTitle.text =
            OtherUtils.showSubstring(nickName, 9)
                .toString() + " " + TranslateResource.getStringResources("gamemsg_on") + " " + gameName
        binding.tvAwardInfo0.text = TranslateResource.getStringResources("won1")
        // The amount comes from winCoin here, not from coin as in coinsAward.
        binding.tvAwardInfo1.text = OtherUtils.format3Num(awardModel.winCoin) + "  "
        ImageLoader.displayImage(binding.ivGame.context, awardModel.gameIcon, binding.ivGame, false)

        binding.ivAvatarCoinsAward.onClick {
            if (awardModel.anonymity == null) {
                CommonApp.liveBridge?.showUserCard(context as AppCompatActivity, awardModel.uid)
            }
        }
        show()
    }

    private fun hide() {
        // Passing true makes the set share one interpolator across the slide and the fade.
        val animationSet = AnimationSet(true)
        // Slides toward the reading start while fading over 300 ms. With a width of 360 px, LTR
        // moves from 0 to -360 px (off to the left) and alpha goes from 1 to 0; RTL moves to +360
        // px.
        val transTranslate = if (OtherUtils.isRtl()) {
            TranslateAnimation(0f, width.toFloat(), 0f, 0f)
        } else {
            TranslateAnimation(0f, -width.toFloat(), 0f, 0f)
        }
        animationSet.addAnimation(transTranslate)
        val animationAlpha = AlphaAnimation(1.0f, 0.0f)
        animationSet.addAnimation(animationAlpha)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // fillAfter is not set, so the view returns to its un-animated state when the set
                // ends. Setting GONE here keeps the banner from reappearing.
                reset()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        animationSet.duration = 300
        this@AwardViewBig.startAnimation(animationSet)
    }

    private fun postHide() {
        // The hide starts 3000 ms after the show animation ends. On-screen time is therefore the
        // 200 ms start offset, plus the show resource's duration, plus 3000 ms, plus the 300 ms
        // slide-out.
        awardHandler.postDelayed(this@AwardViewBig.runnable, 3000)
    }

    private fun show() {
        this@AwardViewBig.visibility = VISIBLE
        val animationSet = AnimationUtils.loadAnimation(this@AwardViewBig.context, AnimResIds.anim_common_award_show)
        // fillAfter keeps the shown end state applied until hide starts its own animation.
        animationSet.fillAfter = true
        animationSet.startOffset = 200
        this@AwardViewBig.startAnimation(animationSet)
        // The listener is attached before the second startAnimation call restarts the same
        // animation; its end triggers postHide.
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                postHide()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        this@AwardViewBig.startAnimation(animationSet)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending hide and any other queued message on this handler, then stops running
        // animations, so neither hide nor reset fires on a detached view.
        awardHandler.removeCallbacks(runnable)
        awardHandler.removeCallbacksAndMessages(null)
        animate().cancel()
        clearAnimation()
    }

    fun reset() {
        // This only changes visibility. A hide runnable that is already posted still runs later.
        this@AwardViewBig.visibility = GONE
    }

    @SuppressLint("SetTextI18n")
    fun showAwardInfo(awardChatEntity: AwardChatEntity) {
        // Clears prior state before a layout is chosen: the view is hidden, any pending hide is
        // dropped and any running animation stops. A new award then restarts the full show and
        // hide cycle.
        this@AwardViewBig.visibility = GONE
        awardHandler.removeCallbacks(runnable)
        clearAnimation()
        // If awardModel is null or the type matches no branch, nothing is shown and the view stays
        // GONE.
        awardChatEntity.awardModel?.run {
            when (awardChatEntity.type) {
                //盲盒中奖信息
                "blind_award" -> {
                    blindAward(this)
                }

                //金币转盘，金币中奖信息
                "draw_log" -> {
                    // Comparing with false means a null liveBridge still shows the banner; only an
                    // explicit false suppresses it. Because run is inline, return exits
                    // showAwardInfo itself.
                    if (CommonApp.liveBridge?.showDrawLog() == false) {
                        return
                    }

                    coinsAward(this)
                }

                //游戏胜负通知
                "game_draw" -> {
                    //广播界面游戏胜利了或者失败了
                    if (CommonApp.configProvider?.cName == "mimi") {
                        // Shown only when configProvider's cName is "mimi"; a null configProvider
                        // skips this branch.
                        gameAward(this)
                    }
                }
            }
        }


    }
}
