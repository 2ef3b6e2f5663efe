/*
 * Shows one sender's gift banner in a live room: avatar, nickname, gift or game name, gift icon
 * and a "×N" combo or bid counter. start() fills the row through setData, builds the counter
 * animations and slides the row in; when that entry animation ends, playSendAnim pulses the
 * counter and schedules hide after 3.5 s. onceMore() restarts that pulse and countdown for a newer
 * combo message, while showForOnce() shows a single entry that hides after a fixed delay. The hide
 * animation's end calls reset(), which clears giftLog and makes the row invisible. Most timers run
 * on a main-looper Handler that is cleared when the view is detached.
 */
package com.norravo.common.view.gifteffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.net.Apis
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.example.effectplayerlibrary.MusicManager
import com.model.GiftLog
import com.noober.background.drawable.DrawableCreator
import com.norravo.common.AnimationResourceIds
import com.norravo.common.ColorRes2
import com.norravo.common.DrawableIds
import com.norravo.common.databinding.LiveLayoutContinueGiftChildBinding

/**
 * 连续送礼展示
 */
class LiveContinueGiftChildView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this ConstraintLayout.
     */
    private val binding: LiveLayoutContinueGiftChildBinding =
        LiveLayoutContinueGiftChildBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 送礼动画
     */
    private var scaleAnimation: ScaleAnimation? = null

    /**
     * Pulse for the counter, built lazily in initNumAnim. The same scaleAnimation object is added
     * to both this set and blowCount, so its listener fires for either set.
     */
    private var animCount: AnimationSet? = null
    /**
     * Built on the first hide() call, so the slide distance uses the view height at that moment.
     */
    private var animHide: AnimationSet? = null
    private var blowCount: AnimationSet? = null
    /**
     * Entry animation loaded from resources and started on both the gift icon and the whole row.
     */
    private var animLeftIn: Animation? = null

    /**
     * The message currently shown. It is null after reset() and during a showForOnce display,
     * which makes isSelf() return false.
     */
    var giftLog: GiftLog? = null
        private set
    /**
     * Posted 3.5 s after each send animation. Removing it before posting again pushes the hide
     * back on every combo.
     */
    private val runnable: Runnable = Runnable { hide() }
    /**
     * Hides the lucky-text badge 2 s after it appears.
     */
    private val runnableBlow: Runnable = Runnable { hideBlow() }
    /**
     * Set and cleared by the scaleAnimation listener, so it stays true only while a counter pulse
     * is running.
     */
    private var isContinueNumAnimating = false

    private var mHandler = Handler(Looper.getMainLooper())

    /**
     * Does nothing unless both logs are non-null. A new giftId replaces the stored log and
     * refreshes the icon and label; after that, the receiver check compares the log with itself,
     * so the label is refreshed only once.
     */
    private fun checkGiftLog(giftLog: GiftLog?) {
        if (giftLog == null || this.giftLog == null) {
            return
        }
        if (giftLog.giftId != this.giftLog!!.giftId) {
            this.giftLog = giftLog
            setGiftLog(giftLog)
            setGiftToNickName(giftLog)
        }
        if (giftLog.toUid != this.giftLog!!.toUid) {
            setGiftToNickName(giftLog)
        }
    }

    /**
     * Slides the row up by its own height while fading it out. For example, with a height of 120
     * px it moves from 0 to -120 and from alpha 1 to 0 over 600 ms.
     */
    private fun hide() {
        if (animHide == null) {
            val translateAnimation = TranslateAnimation(
                0.0F, 0.0F, 0.0F, -height.toFloat()
            )
            val alphaAnimation = AlphaAnimation(1f, 0f)
            animHide = AnimationSet(true)
            animHide?.addAnimation(translateAnimation)
            animHide?.addAnimation(alphaAnimation)
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(
                    paramAnonymousAnimation: Animation
                ) {
                }

                override fun onAnimationEnd(paramAnonymousAnimation: Animation) {
                    // Ending the hide is what returns the row to its idle, invisible state.
                    reset()
                }

                override fun onAnimationRepeat(paramAnonymousAnimation: Animation) {}
            })
            animHide?.duration = 600L
        }
        startAnimation(animHide)
    }

    /**
     * Cancels and detaches any badge animation before hiding the badge, so no running animation
     * remains on it.
     */
    private fun hideBlow() {
        if (binding.flBlow.animation != null) {
            binding.flBlow.animation.cancel()
            binding.flBlow.clearAnimation()
            binding.flBlow.animation = null
        }
        binding.flBlow.visibility = GONE
    }

    /**
     * Builds each animation only once: the counter scales from 1.6 to 1 around its centre while
     * alpha goes from 0.8 to 1 over 230 ms, and fillAfter keeps the final frame.
     */
    private fun initNumAnim() {
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1.6f, 1f, 1.6f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        }

        if (animCount == null) {
            animCount = AnimationSet(true)
            animCount?.addAnimation(scaleAnimation)
            val alphaAnimation = AlphaAnimation(0.8f, 1f)
            animCount?.addAnimation(alphaAnimation)
            animCount?.interpolator = DecelerateInterpolator()
            animCount?.duration = 230L
            animCount?.fillAfter = true
        }

        if (blowCount == null) {
            blowCount = AnimationSet(true)
            blowCount?.addAnimation(scaleAnimation)
            val alphaAnimation = AlphaAnimation(0.8f, 1f)
            blowCount?.addAnimation(alphaAnimation)
            blowCount?.duration = 230L
            blowCount?.fillAfter = true
        }

        //每次都形成新的listen
        scaleAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(paramAnonymousAnimation: Animation) {
                this@LiveContinueGiftChildView.isContinueNumAnimating = true
            }

            override fun onAnimationEnd(paramAnonymousAnimation: Animation) {
                this@LiveContinueGiftChildView.isContinueNumAnimating = false
            }

            override fun onAnimationRepeat(paramAnonymousAnimation: Animation) {}
        })
    }

    /**
     * The anim argument may be null, in which case the counter text is updated without a pulse.
     */
    internal fun playSendAnim(
        anim: Animation?, giftLog: GiftLog?
    ) {
        if (giftLog == null) return
        checkGiftLog(giftLog)
        // Merges the stored and incoming logs so that a late message carrying a lower combo cannot
        // lower the displayed count.
        if (this.giftLog != null) {
            this@LiveContinueGiftChildView.giftLog = this.giftLog?.let {
                replaceRefreshGiftMsg(
                    it, giftLog
                )
            }
        }
        // Bid rows show the incoming bid amount; other rows show the combo count from the merged
        // log.
        if (giftLog.receiverType == "game_bid") {
            setBidAmount(giftLog.bidAmount)
        } else {
            setContinueCount(this.giftLog?.comboNumber ?: 0)
        }
        //播放次数动画
        anim?.let { binding.times.startAnimation(it) }
        // The badge text comes from the merged log, so it can keep the older message's text.
        val name = this.giftLog?.pkLuckyText
        if (TextUtils.isEmpty(name)) {
            hideBlow()
        } else {
            binding.tvBlow.text = name
            binding.flBlow.visibility = VISIBLE
            binding.flBlow.startAnimation(blowCount)
            // Removing before posting keeps at most one pending badge hide.
            mHandler.removeCallbacks(runnableBlow)
            mHandler.postDelayed(runnableBlow, (2 * 1000).toLong())
        }

        // 3.5 * 1000 gives a 3500 ms countdown, restarted on every call.
        mHandler.removeCallbacks(runnable)
        mHandler.postDelayed(runnable, (3.5 * 1000).toLong())
    }

    /**
     * 连击时，连击数覆盖规则，按照时间新旧来处理礼物数量
     *
     * @param oldMsg1 已经存在的
     * @param newMsg2 新存入的
     */
    private fun replaceRefreshGiftMsg(
        oldMsg1: GiftLog, newMsg2: GiftLog
    ): GiftLog {
        // Equality here uses GiftLog's own equals.
        if (oldMsg1 == newMsg2) {
            return newMsg2
        }
        // 如果旧的数据的创建时间，或新信息创建的时间为0，不处理
        if (oldMsg1.createdAt <= 0 || newMsg2.createdAt <= 0) {
            return newMsg2
        }
        // 连击的时间间隔不能超过 5
        if (Math.abs(oldMsg1.createdAt - newMsg2.createdAt) >= 5) {
            return newMsg2
        }
        // 如果旧的数据的头部显示的连击数，大于新数据，则不处理
        return if (oldMsg1.comboNumber > newMsg2.comboNumber) {
            oldMsg1
        } else newMsg2
    }

    private fun setBidAmount(value: Long) {
        // Produces text such as "×500  ", with two trailing spaces, in the same format as
        // setContinueCount.
        val str = "×$value  "
        binding.tvCount.setTypeface(FontsUtil.getDDINExpBold())
        binding.tvCount.text = str
    }

    private fun setContinueCount(paramInt: Int) {
        val str = "×$paramInt  "
        binding.tvCount.setTypeface(FontsUtil.getDDINExpBold())
        binding.tvCount.text = str
    }

    @SuppressLint("SetTextI18n")
    private fun setData(giftLog: GiftLog) {
        this.giftLog = giftLog
        // Messages sent by the logged-in user show the locally stored avatar and not the one
        // carried in the message.
        val avatar = if (giftLog.createdBy == PreferenceManager.instance.userId.toString()) {
            PreferenceManager.instance.userAvatar
        } else {
            giftLog.userAvatar
        }

        if (giftLog.advancedFans == 1) {
            binding.llSendLayout.setBackgroundResource(DrawableIds.bg_live_continue_gift)
        } else {
            binding.llSendLayout.setBackgroundResource(DrawableIds.live_shape_continue_gift)
        }

        //匿名发送礼物
        if (giftLog.anonymity == null) {
            // The nickname is shortened by OtherUtils.showSubstring with a limit of 9.
            binding.txtGiftNickname.text = OtherUtils.showSubstring(
                giftLog.userNickname, 9
            )
            ImageLoader.displayImage(
                context, avatar, binding.imgCreatorIcon, false, 168, 168
            )
            binding.imgCreatorIcon.isEnabled = true
            // The user card opens only when the sender id is non-empty and the context resolves to
            // an activity.
            binding.imgCreatorIcon.onClick {
                if (giftLog.createdBy.isNotEmpty()) {
                    OtherUtils.appCompatActivityValid(context) { activity ->
                        CommonApp.liveBridge?.showUserCard(activity, giftLog.createdBy)
                    }
                }
            }
        } else {
            // Anonymous senders show the localized label plus their nameNumber. The avatar is
            // disabled, so it performs no click.
            binding.txtGiftNickname.text = OtherUtils.showSubstring(
                TranslateResource.getStringResources("mystery_man")
                        + giftLog.anonymity!!.nameNumber, 9
            )
            ImageLoader.displayImage(
                context, giftLog.anonymity!!.avatar, binding.imgCreatorIcon, false, 168, 168
            )
            binding.imgCreatorIcon.isEnabled = false
        }

        binding.flBlow.visibility = GONE
        binding.llToNickname.visibility = VISIBLE
        // Adds 66 as an alpha prefix to a colour that starts with "#": "#E344B1" becomes
        // "#66E344B1". A colour without "#" stays opaque. Color.parseColor throws on a string it
        // cannot parse.
        if (giftLog.receiverType == "game_bid") {
            var color = giftLog.color
            if (color.startsWith("#")) {
                color = "#66" + color.replace("#", "")
            } else {
                // #E344B1
                color = "#$color"
            }
            // A horizontal gradient from the game colour to black00, with corner radii from
            // ScreenUtil.dp2px(100).
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(ScreenUtil.dp2px(100), 0f, ScreenUtil.dp2px(100), 0f)
                .setGradientAngle(0).setGradientColor(
                    Color.parseColor(color),
                    ContextCompat.getColor(context, ColorRes2.black00)
                ).build()
            binding.llSendLayout.background = drawable
            val gameName = TranslateResource.getStringResources(giftLog.gameName)
            binding.tvToNickname.text = TranslateResource.getStringResources("gamemsg_on")
            binding.tvGiftName.text = gameName
        } else {
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(ScreenUtil.dp2px(100), 0f, ScreenUtil.dp2px(100), 0f)
                .setGradientAngle(0).setGradientColor(
                    ContextCompat.getColor(context, ColorRes2.black30),
                    ContextCompat.getColor(context, ColorRes2.black00)
                ).build()
            binding.llSendLayout.background = drawable
            // The gift name is looked up under the key "gift_" followed by the giftId.
            val giftName = TranslateResource.getStringResources("gift_" + giftLog.giftId)
            binding.tvToNickname.text = TranslateResource.getStringResources("live_room_send")
            binding.tvGiftName.text = giftName
        }

        // With no VIP data, the level badge is hidden.
        if (giftLog.userVipData != null) {
            val userVipData = giftLog.userVipData
            showVipLevel(userVipData!!.level)
        } else {
            binding.ivVipLevel.visibility = GONE
        }

        setGiftLog(giftLog)
    }

    /**
     * Game bids show a static game icon. Other gifts show an animated webp when effectPic is
     * present, otherwise the static filename image, and display the naming tag when it is set.
     */
    private fun setGiftLog(giftLog: GiftLog) {
        if (giftLog.receiverType == "game_bid") {
            binding.ivGiftWebp.visibility = GONE
            binding.ivGiftIcon.visibility = VISIBLE
            ImageLoader.displayImage(
                context, giftLog.gameIcon, binding.ivGiftIcon, false
            )
        } else {
            if (giftLog.effectPic.isNullOrEmpty()) {
                giftLog.filename?.let {
                    ImageLoader.displayImage(
                        context, it, binding.ivGiftIcon, 168, 168
                    )
                }
                binding.ivGiftWebp.visibility = GONE
                binding.ivGiftIcon.visibility = VISIBLE
            } else {
                // Clears the static image so that only the animated webp stays visible.
                binding.ivGiftIcon.setImageDrawable(null)
                binding.ivGiftIcon.visibility = GONE
                setSdvGiftURI(giftLog.effectPic!!)
            }

            if (giftLog.namingTag.isNullOrEmpty()) {
                binding.tvNaming.visibility = GONE
            } else {
                binding.tvNaming.visibility = VISIBLE
                binding.tvNaming.text =
                    TranslateResource.getStringResources(giftLog.namingTag)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setGiftToNickName(giftLog: GiftLog) {
        // Any exception raised while looking up text is printed and not rethrown.
        try {
            binding.llToNickname.visibility = VISIBLE
            val giftName =
                TranslateResource.getStringResources("gift_" + giftLog.giftId)
            binding.tvToNickname.text = TranslateResource.getStringResources("live_room_send");
            binding.tvGiftName.text = giftName
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setSdvGiftURI(url: String) {
        binding.ivGiftWebp.visibility = VISIBLE
        ImageLoader.displayAnimatedWebp(
            context, url, binding.ivGiftWebp, false
        )
    }

    /**
     * The listener is replaced on each call, so the end callback uses the current isContinuous
     * value.
     */
    private fun show(isContinuous: Boolean) {
        if (animLeftIn == null) {
            animLeftIn = AnimationUtils.loadAnimation(
                context, AnimationResourceIds.live_anim_continue_gift
            )
            animLeftIn?.fillAfter = true
        }
        animLeftIn?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(
                p0: Animation
            ) {
            }

            override fun onAnimationEnd(paramAnonymousAnimation: Animation) {
                // A continuous entry goes on to pulse the counter; a one-shot entry only starts
                // its delayed hide.
                if (isContinuous) {
                    playSendAnim(animCount, giftLog)
                } else {
                    startCountDownForOnce()
                }
            }

            override fun onAnimationRepeat(paramAnonymousAnimation: Animation) {}
        })
        binding.ivGiftIcon.startAnimation(animLeftIn)
        startAnimation(animLeftIn)
    }

    /**
     * 显示VIP等级
     */
    private fun showVipLevel(level: String?) {
        // A null level leaves the badge visibility unchanged, and level "0" hides it.
        if (level != null) {
            if (!"0".equals(level, ignoreCase = true)) {
                ImageLoader.displayAnimatedWebp(
                    binding.ivVipLevel.context,
                    ImageRes.getVipLevel10DP(level),
                    binding.ivVipLevel
                )
                binding.ivVipLevel.visibility = VISIBLE
            } else {
                binding.ivVipLevel.visibility = GONE
            }
        }
    }

    /**
     * Posts through View.postDelayed and not mHandler, so removing runnable and clearing mHandler
     * on detach do not cancel this hide.
     */
    internal fun startCountDownForOnce() {
        postDelayed(
            { hide() }, (3.5 * 1000).toLong()
        )
    }

    private fun startMusic(audio: String?) {
        if (!TextUtils.isEmpty(audio)) { // 播放音频
            // The audio path is appended to Apis.assetHost and played through MusicManager.
            MusicManager.getInstance().StartMusic(Apis.assetHost + audio, 0)
        }
    }

    /**
     * Hides the gift icon and loads the badge font from the "lkfontnew.ttf" asset.
     */
    protected fun initView() {
        binding.ivGiftIcon.visibility = GONE
        val typeface = Typeface.createFromAsset(
            this.context.assets, "lkfontnew.ttf"
        )
        binding.tvBlow.typeface = typeface
    }

    /**
     * A sender id of "0" never matches. A non-numeric id gives null from toIntOrNull, passes the
     * check and is compared as a string.
     */
    fun isSelf(giftLog: GiftLog?): Boolean {
        if (giftLog == null || giftLog.createdBy.toIntOrNull() == 0) {
            return false
        }
        return if (this.giftLog == null) {
            false
        } else giftLog.createdBy == this.giftLog?.createdBy
    }

    /**
     * Drops every pending runnable on mHandler. animate().cancel() stops only ViewPropertyAnimator
     * work.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
        animate().cancel()
    }

    //连续送礼
    fun onceMore(giftLog: GiftLog) {
        // Requires giftLog to be non-null. A message older than the one shown is ignored.
        if (this.giftLog!!.createdAt > giftLog.createdAt) {
            return
        }
        // Cancels the pending hide, and the hide animation when it is the current one, so the row
        // stays on screen for this combo.
        mHandler.removeCallbacks(runnable)
        if (animHide != null && animHide == animation) {
            animHide?.cancel()
        }
        // Cancels a running pulse and clears the flag, so the next playSendAnim call starts the
        // pulse from its first frame.
        if (isContinueNumAnimating) {
            animCount?.cancel()
            blowCount?.cancel()
            isContinueNumAnimating = false
        }
        if (!isContinueNumAnimating) {
            playSendAnim(animCount, giftLog)
        }
        // Sound plays once for each combo message.
        startMusic(giftLog.effectAudio)
    }

    /**
     * Cancels only those animations that have started and not yet ended, then hides the row and
     * cancels the pending hide.
     */
    fun reset() {
        this@LiveContinueGiftChildView.giftLog = null
        if (animCount != null && animCount?.hasStarted() == true && animCount?.hasEnded() == false) {
            animCount?.cancel()
        }
        if (animHide != null && animHide?.hasStarted() == true && animHide?.hasEnded() == false) {
            animHide?.cancel()
        }
        if (animLeftIn != null && animLeftIn?.hasStarted() == true && animLeftIn?.hasEnded() == false) {
            animLeftIn?.cancel()
        }
        this.visibility = INVISIBLE
        mHandler.removeCallbacks(runnable)
        // Replaces any remaining view animation with one at zero alpha.
        startAnimation(AlphaAnimation(0f, 0f))
    }

    fun showForOnce(giftLog: GiftLog) {
        visibility = VISIBLE
        binding.tvCount.text = ""
        setData(giftLog)
        //显示一次后并不需要礼物动画，所以设置为空
        this.giftLog = null
        show(false)
        startMusic(giftLog.effectAudio)
    }

    /**
     * The gift icon stays invisible until the entry animation starts on it.
     */
    fun start(giftLog: GiftLog) {
        visibility = VISIBLE
        binding.tvCount.text = ""
        binding.ivGiftIcon.visibility = INVISIBLE
        setData(giftLog)
        if (giftLog.receiverType == "game_bid") {
            setBidAmount(giftLog.bidAmount)
        } else {
            // comboChangeNumber defaults to "0", and toInt throws if the value is not a decimal
            // integer.
            setContinueCount(
                (giftLog.comboChangeNumber ?: "0").toInt()
            )
        }
        // Must run before show(true), because the entry animation's end callback plays animCount.
        initNumAnim()
        show(true)
        startMusic(giftLog.effectAudio)
    }
}
