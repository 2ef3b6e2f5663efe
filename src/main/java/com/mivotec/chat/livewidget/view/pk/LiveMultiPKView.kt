/*
 * Shows a multi-player PK overlay in a live room: a connecting animation, both team scores with a
 * progress bar and moving indicator, top-three avatars per side, and a per-second countdown. The
 * layout is inflated lazily, so each public entry point first calls checkViewBinding and returns
 * early when no binding can be made. State changes arrive through onMultiPKStateChange and
 * onLiveStateChange, and match data through pkStart, updatePk and updateTime. The countdown
 * coroutine and a main-thread Handler share countdownTime: when it reaches zero the Handler is
 * armed to check later whether the timer still reads 00:00.
 */
package com.mivotec.chat.livewidget.view.pk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.databinding.LayoutLiveMultiPkBinding
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.toIntFix
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.model.MultiPKEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ClickableViewAccessibility")
class LiveMultiPKView @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLiveView(cxt, attributeSet, defStyle) {
    companion object {
        /**
         * Message code for the delayed timeout check. It is posted only by the countdown and
         * removed on a new countdown, on the connection stage and on detach.
         */
        private const val DELAY_CHECK_PK_STATE = 102
    }

    /**
     * Assigned only in inflateViewAsNeeded. Code that must not trigger inflation tests
     * isInitialized instead of calling checkViewBinding.
     */
    lateinit var binding: LayoutLiveMultiPkBinding
    /**
     * The running countdown coroutine. updateTime cancels it before launching a new one, so at
     * most one countdown writes tvPkTime at a time.
     */
    private var job: Job? = null
    private var pkMessageTimeoutListener: (() -> Unit)? = null
    /**
     * Delay in ms before the timeout check. The check is scheduled only when this is above 0, so
     * the initial -1 disables it until setPkMessageTimeoutListener sets a positive value.
     */
    private var pkMessageTimeout = -1L
    /**
     * Seconds left in the countdown. It is set from pkTimeRest, clamped at 0 while ticking, reset
     * to 0 on the connection stage or when PK ends, and set to -1 on idle or detach.
     */
    private var countdownTime = -1L
    /**
     * Wall-clock time in ms at which the next tick is due. 0 means the countdown has not ticked
     * yet, so updateTime resets it before each new countdown.
     */
    private var lastMills = 0L
    /**
     * The last payload given to updatePk. The red and blue click handlers read its pkId, so clicks
     * before any update do nothing.
     */
    private var multiPKEntity: MultiPKEntity? = null
    /**
     * Runs on the main looper. It confirms a timeout only if the timer is still visible and still
     * shows 00:00 when the message fires; a newer countdown that has changed the text suppresses
     * the listener.
     */
    private val handlePKState = Handler(Looper.getMainLooper()) {
        when (it.what) {
            DELAY_CHECK_PK_STATE -> {
                if (checkViewBinding() && binding.tvPkTime.isShown) {
                    val s = binding.tvPkTime.text
                    if (s.contains("00:00")) {
                        AVChatStatusLogHelper.writerLog("多人pk消息超时", 1)
                        pkMessageTimeoutListener?.invoke()
                    }
                }

            }
        }
        true
    }

    /**
     * Tries to inflate on demand and reports whether a binding now exists. A failed attempt leaves
     * the binding unset, so the next call tries again.
     */
    private fun checkViewBinding(): Boolean {
        if (!this::binding.isInitialized) {
            inflateViewAsNeeded()
        }
        return this::binding.isInitialized
    }

    private fun inflateViewAsNeeded() {
        if (!this::binding.isInitialized) {
            // Inflation happens only when assertValidRequest accepts the context. Otherwise the
            // attempt is logged and callers fall back to their early return.
            if (OtherUtils.assertValidRequest(context)) {
                // Attaches the inflated layout directly to this view, so the view is its own root.
                binding = LayoutLiveMultiPkBinding.inflate(LayoutInflater.from(context), this)
                LiveStatusLogHelper.writerLog("liveRoom 装载多人pk控件", 1)
                // initView must run right after inflation because it installs the click handlers
                // and sizes the PK container from the bridge values.
                initView()
                // Registers this view with the bridge only once a binding exists, so the bridge
                // never receives an empty view.
                LiveWidgetApp.liveWidgetBridge?.setLiveMultiPKView(this)
            } else {
                LiveStatusLogHelper.writerLog("liveRoom 装载多人pk控件失败, activity is finishing", 1)
            }
        }
    }

    private fun initView() {
        // pk progress
        binding.pkProgressView.hasMinValue = false
        (binding.liveRoomPKCont.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            CommonApp.liveBridge?.multiPkWindowMarginTop() ?: 0
        (binding.liveRoomPKCont.layoutParams as ConstraintLayout.LayoutParams).height =
            CommonApp.liveBridge?.multiPKWindowHeight() ?: 0
        // Red opens the MVP list with color 1. Its team argument is 1 only when teamOrder() is 2.
        binding.pkRed.onClick {
            multiPKEntity?.let { entity ->
                var color = 1
                // Example: with teamOrder() == 2, red passes team 1 and blue passes team 2. With
                // teamOrder() == 1 the values swap, so the two buttons always pass different team
                // values.
                var team = if (LiveWidgetApp.liveWidgetBridge?.teamOrder() == 2) 1 else 2
                mvpListDialog(color, team, entity.pkId.toString())
            }
        }
        binding.pkBlue.onClick {
            multiPKEntity?.let { entity ->
                var color = 2
                var team = if (LiveWidgetApp.liveWidgetBridge?.teamOrder() == 1) 1 else 2
                mvpListDialog(color, team, entity.pkId.toString())
            }
        }
    }

    /**
     * Shows the dialog only when appCompatActivityValid yields an activity, and only for a
     * non-null pkRoomId.
     */
    private fun mvpListDialog(color: Int, team: Int, pkRoomId: String?) {
        OtherUtils.appCompatActivityValid(context) { activity ->
            pkRoomId?.let {
                MultiMvpListDialogFragment.show(activity.supportFragmentManager, color, it, team)
            }
        }
    }

    /**
     * Cancels only the countdown. Pending timeout messages and the audio listener are cleared in
     * onDetachedFromWindow.
     */
    fun destroy() {
        job?.cancel()
    }

    override fun handleOnReceive(context: Context, intent: Intent) {
        super.handleOnReceive(context, intent)
        // Broadcasts without a uid extra are ignored. For "fav" and "unFav" the uid is converted
        // with toIntFix before it is passed to addAnchorFav.
        val uid = intent.getStringExtra("uid")
        uid?.let {
            when (intent.action) {
                "unFav" -> CommonApp.liveBridge?.addAnchorFav(uid.toIntFix(), false)

                "fav" -> CommonApp.liveBridge?.addAnchorFav(uid.toIntFix(), true)
            }
        }
    }

    fun initMultiPkShow(status: MultiPKStatus) {
        var visibility: Int
        // In the PK branch the view is inflated if needed. The non-PK branch resets scores only
        // when a binding already exists, so hiding never forces inflation.
        if (isMultiPK(status)) {
            // 直播间显示多人PK 窗口
            AVChatStatusLogHelper.writerLog("onMultiPKStateChange pk 事件 ->" + status, 1)
            if (!checkViewBinding()) {
                return
            }
            // Connecting stage: only the connecting animation and its text stay visible. The timer
            // and pending timeout check are cleared so a finished match cannot fire a timeout
            // during the new connection.
            if (status == MultiPKStatus.CONNECTION) {
                // 连线阶段
                binding.pkProgressView.visibility = View.GONE
                binding.tvMyScore.visibility = View.GONE
                binding.tvOtherScore.visibility = View.GONE
                binding.tvPkTime.visibility = View.GONE
                binding.clMultiBottomRank.visibility = View.GONE
                binding.llConnecting.visibility = View.VISIBLE
                binding.ivPkProgressAnimation.visibility = View.GONE
                binding.tvConnecting.text = TranslateResource.getStringResources("friendpk_invite_ing")
                ImageLoader.displayAnimatedWebp(
                    context, DrawableResources.webp_multi_pk_connecting,
                    binding.ivConnecting,
                    false
                )
                // 连线时状态先清除，防止还存在上一场的倒计时
                handlePKState.removeMessages(DELAY_CHECK_PK_STATE)
                job?.cancel()
                countdownTime = 0L
            } else {
                //  pk的时候
                binding.llConnecting.visibility = View.GONE
                binding.tvMyScore.visibility = View.VISIBLE
                binding.tvOtherScore.visibility = View.VISIBLE
            }
            visibility = View.VISIBLE
            AVChatStatusLogHelper.writerLog("直播间显示多人PK窗口 " + status.name, 1)
        } else {
            // Resets the progress bar and score text so the next match does not start from old
            // numbers.
            if (this::binding.isInitialized) {
                binding.pkProgressView.setDefaultValue()
                binding.tvMyScore.text = "0"
                binding.tvOtherScore.text = "0"
                countdownTime = 0L
            }
            visibility = View.GONE
        }
        setVisibility(visibility)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // -1 marks that no countdown is active. The job, all Handler messages and the host audio
        // listener are released together so nothing keeps updating a detached view.
        countdownTime = -1
        job?.cancel()
        job = null
        handlePKState.removeCallbacksAndMessages(null)
        CommonApp.liveBridge?.removeHostAudioListener()
    }

    /**
     * Adds the host audio listener while this view is visible and removes it otherwise, including
     * when hidden through setVisibility in initMultiPkShow or onLiveStateChange.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            CommonApp.liveBridge?.addHostAudioListener()
        } else {
            CommonApp.liveBridge?.removeHostAudioListener()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onLiveStateChange(status: Status) {
        // Only IDLE is handled: it ends the multi connection, stops the countdown, clears the
        // timer text and hides the view.
        if (status == Status.IDLE) {
            LiveWidgetApp.liveWidgetBridge?.multiConnectionFinish()
            job?.cancel()
            if (this::binding.isInitialized) {
                binding.tvPkTime.text = ""
            }
            setVisibility(GONE)
            countdownTime = -1
        }
    }

    override fun onMultiPKStateChange(status: MultiPKStatus) {
        initMultiPkShow(status)
    }

    @SuppressLint("SetTextI18n")
    fun pkStart(pkInfoEntity: MultiPKEntity) {
        if (!checkViewBinding()) {
            return
        }
        // The countdown starts before the ranking slots are reset and before updatePk fills the
        // scores.
        updateTime(pkInfoEntity)
        binding.rlMyRankFirst.visibility = View.VISIBLE
        binding.rlMyRankSecond.visibility = View.VISIBLE
        binding.rlMyRankThird.visibility = View.VISIBLE
        binding.rlOtherRankFirst.visibility = View.VISIBLE
        binding.rlOtherRankSecond.visibility = View.VISIBLE
        binding.rlOtherRankThird.visibility = View.VISIBLE
        // Clearing the tags together with the bitmaps forces updatePk to reload every avatar for
        // the new match, even when a URL matches the last one.
        binding.ivMyRankFirstAvatar.tag = null
        binding.ivMyRankSecondAvatar.tag = null
        binding.ivMyRankThirdAvatar.tag = null
        binding.ivOtherRankFirstAvatar.tag = null
        binding.ivOtherRankSecondAvatar.tag = null
        binding.ivOtherRankThirdAvatar.tag = null
        binding.ivMyRankFirstAvatar.setImageBitmap(null)
        binding.ivMyRankSecondAvatar.setImageBitmap(null)
        binding.ivMyRankThirdAvatar.setImageBitmap(null)
        binding.ivOtherRankFirstAvatar.setImageBitmap(null)
        binding.ivOtherRankSecondAvatar.setImageBitmap(null)
        binding.ivOtherRankThirdAvatar.setImageBitmap(null)
        binding.ivPkProgressAnimation.visibility = View.VISIBLE
        binding.pkProgressView.visibility = View.VISIBLE
        binding.tvMyScore.visibility = View.VISIBLE
        binding.tvOtherScore.visibility = View.VISIBLE
        binding.tvPkTime.visibility = View.VISIBLE
        binding.clMultiBottomRank.visibility = View.VISIBLE
        binding.llConnecting.visibility = View.GONE
        updatePk(pkInfoEntity)
    }

    /**
     * Stores the timeout delay and callback used by the Handler. Without a positive timeout the
     * callback is never scheduled.
     */
    fun setPkMessageTimeoutListener(timeout: Long, callback: () -> Unit) {
        pkMessageTimeout = timeout
        pkMessageTimeoutListener = callback
    }

    /**
     * 多人PK分数更新
     * @param pkInfoEntity
     */
    fun updatePk(pkInfoEntity: MultiPKEntity) {
        if (!checkViewBinding()) {
            return
        }
        multiPKEntity = pkInfoEntity
        // The local team is t1 when teamOrder() is 1 and t2 otherwise. It is always drawn on the
        // left, and the update stops if either team is missing.
        val myTeam = if (LiveWidgetApp.liveWidgetBridge?.teamOrder() == 1) pkInfoEntity.t1 else pkInfoEntity.t2
        val otherTeam = if (LiveWidgetApp.liveWidgetBridge?.teamOrder() == 1) pkInfoEntity.t2 else pkInfoEntity.t1
        if (myTeam == null || otherTeam == null) {
            return
        }
        // 分数
        val scoreLeft = (myTeam.score ?: 0).toFloat()
        val scoreRight = (otherTeam.score ?: 0).toFloat()
        // Scores pass through Float for the progress view only. The text shows the exact score.
        binding.tvMyScore.text = OtherUtils.format3Num((myTeam.score ?: 0).toLong().toString())
        binding.tvOtherScore.text = OtherUtils.format3Num((otherTeam.score ?: 0).toLong().toString())
        binding.pkProgressView.setLeftNum(scoreLeft)
        binding.pkProgressView.setRightNum(scoreRight)
        var offsetX: Float
        // Places the indicator centered on the boundary between the two sides. Example with a 1080
        // px screen and 44dp = 132 px: both zero gives (1080-132)/2 = 474, left zero gives -66,
        // right zero gives 1080-66 = 1014, and 300 vs 100 gives 1080*0.75-66 = 744.
        if (scoreLeft == 0f && scoreRight == 0f) {
            offsetX =
                ((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(44)) / 2).toFloat()
        } else if (scoreLeft == 0f) {
            offsetX = (-(ScreenUtil.dp2px(44) / 2)).toFloat()
        } else if (scoreRight == 0f) {
            offsetX=
                (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(44) / 2).toFloat()
        } else {
            offsetX=
                ScreenUtil.getScreenWidth() * (scoreLeft / (scoreRight + scoreLeft)) - ScreenUtil.dp2px(
                    44
                ) / 2
        }
        // In right-to-left layouts the offset is negated so the indicator moves toward the
        // mirrored left side.
        binding.ivPkProgressAnimation.setTranslationX(if (OtherUtils.isRtl()) -offsetX else offsetX)
        ImageLoader.displayAnimatedWebp(
            context,
            DrawableResources.webp_pk_progress,
            binding.ivPkProgressAnimation,
            false
        )

        // 排行榜
        // 0：第一，1：第二依次递减
        myTeam.avatars?.forEachIndexed { index, datum ->
            val dataAvatar = datum
            when (index) {
                0 -> {
                    // The tag holds the URL last loaded into this slot, so an image is requested
                    // only when the URL changes.
                    if (binding.ivMyRankFirstAvatar.tag == null || binding.ivMyRankFirstAvatar.tag.toString() != dataAvatar
                    ) {
                        binding.ivMyRankFirstAvatar.tag = dataAvatar
                        ImageLoader.displayImage(
                            context, dataAvatar,
                            binding.ivMyRankFirstAvatar, 168, 168, false
                        )
                    }
                }

                1 -> {
                    if (binding.ivMyRankSecondAvatar.tag == null || binding.ivMyRankSecondAvatar.tag.toString() != dataAvatar
                    ) {
                        binding.ivMyRankSecondAvatar.tag = dataAvatar
                        ImageLoader.displayImage(
                            context, dataAvatar,
                            binding.ivMyRankSecondAvatar, 168, 168, false
                        )
                    }
                }

                2 -> {
                    if (binding.ivMyRankThirdAvatar.tag == null || binding.ivMyRankThirdAvatar.tag.toString() != dataAvatar
                    ) {
                        binding.ivMyRankThirdAvatar.tag = dataAvatar
                        ImageLoader.displayImage(
                            context, dataAvatar,
                            binding.ivMyRankThirdAvatar, 168, 168, false
                        )
                    }
                }
            }
        }
        // Same rule for the other team: at most three slots, each reloaded only when its URL
        // differs from the stored tag.
        otherTeam.avatars?.forEachIndexed { index, datum ->
            val dataAvatar = datum
            when (index) {
                0 -> {
                    if (binding.ivOtherRankFirstAvatar.tag == null || binding.ivOtherRankFirstAvatar.tag.toString() != dataAvatar
                    ) {
                        binding.ivOtherRankFirstAvatar.tag = dataAvatar
                        ImageLoader.displayImage(
                            context, dataAvatar,
                            binding.ivOtherRankFirstAvatar, 168, 168, false
                        )
                    }
                }

                1 -> {
                    if (binding.ivOtherRankSecondAvatar.tag == null || binding.ivOtherRankSecondAvatar.tag.toString() != dataAvatar
                    ) {
                        binding.ivOtherRankSecondAvatar.tag = dataAvatar
                        ImageLoader.displayImage(
                            context, dataAvatar,
                            binding.ivOtherRankSecondAvatar, 168, 168, false
                        )
                    }
                }

                2 -> {
                    if (binding.ivOtherRankThirdAvatar.tag == null || binding.ivOtherRankThirdAvatar.tag.toString() != dataAvatar
                    ) {
                        binding.ivOtherRankThirdAvatar.tag = dataAvatar
                        ImageLoader.displayImage(
                            context, dataAvatar,
                            binding.ivOtherRankThirdAvatar, 168, 168, false
                        )
                    }
                }
            }
        }
    }

    /**
     * 倒计时
     * @param pkInfoEntity
     */
    fun updateTime(pkInfoEntity: MultiPKEntity) {
        if (checkViewBinding()) {
            // Only type 3 starts a countdown. Other types leave any running countdown as it is.
            if (pkInfoEntity.type == 3) {
                lastMills = 0
                // A null pkTimeRest gives 0, which shows 00:00 once, then runs the zero handling
                // on the last pass before the loop stops.
                val countdownTime: Long = pkInfoEntity.pkTimeRest ?: 0
                this@LiveMultiPKView.countdownTime = countdownTime
                handlePKState.removeMessages(DELAY_CHECK_PK_STATE)
                job?.cancel()
                // Each call launches on a new MainScope on the main thread, so view updates inside
                // the loop are allowed. The job is kept so it can be cancelled.
                job = MainScope().launch {
                    // Example with pkTimeRest 3: the first pass shows 00:03 without decrementing,
                    // then 00:02, 00:01, 00:00. The pass for i = -1 only decrements (clamped to 0)
                    // and leaves the loop.
                    for (i in countdownTime downTo -1) {
                        if (i != countdownTime) {
                            this@LiveMultiPKView.countdownTime--
                            if (this@LiveMultiPKView.countdownTime < 0) {
                                this@LiveMultiPKView.countdownTime = 0
                            }
                            // On reaching 0 the state is logged and, if a positive timeout is set,
                            // the Handler check is rescheduled. isFastDoubleClick with a 500 ms
                            // window gates this.
                            if (this@LiveMultiPKView.countdownTime == 0L && !OtherUtils.isFastDoubleClick(
                                    500,
                                    "countdownTime"
                                )
                            ) {
                                AVChatStatusLogHelper.writerLog("state: ${CommonApp.liveBridge?.pkStatusValueString} json: ${JSONUtil.toJSON(pkInfoEntity)}", 1)
                                if (pkMessageTimeout > 0) {
                                    handlePKState.removeMessages(DELAY_CHECK_PK_STATE)
                                    handlePKState.sendEmptyMessageDelayed(DELAY_CHECK_PK_STATE, pkMessageTimeout)
                                }
                            }
                        }
                        // 最后一轮只做递减，不再刷新
                        if (i == -1L) {
                            break
                        }

                        binding.tvPkTime.text = DateFormatUtil.formatmmss(this@LiveMultiPKView.countdownTime*1000L)
                        //  5-1 的倒计时动画
                        if (this@LiveMultiPKView.countdownTime in 1..5) {
                            binding.countDownFiveToOne.visibility = View.VISIBLE
                            val res = ImageRes.imageDownTimeRes[
                                this@LiveMultiPKView.countdownTime.toInt().coerceAtMost(ImageRes.imageDownTimeRes.size - 1)
                            ]
                            ImageLoader.loadAnimatedWebp(context, res) { drawable: WebpDrawable? ->
                                if (drawable != null) {
                                    binding.countDownFiveToOne.setImageDrawable(drawable)
                                    drawable.setLoopCount(1)
                                    drawable.start()
                                }
                            }
                        } else {
                            binding.countDownFiveToOne.visibility = GONE
                        }
                        //  本次更新用的时间
                        val now = System.currentTimeMillis()
                        //  时间精确，累计偏移继续累计到下次计算
                        //  矫正的毫秒数
                        var delay = 1000L //默认值
                        // Drift correction: lastMills is when this tick was due. Example: first
                        // tick at 0 sets lastMills to 1000 and waits 1000. A tick arriving at 1030
                        // waits 970 and moves lastMills to 2000. If a tick is over a second late,
                        // the delay is not positive and the next tick runs at once.
                        if(lastMills != 0L) { // 后续执行这里
                            delay = 1000L - (now - lastMills)
                            lastMills += 1000L
                        } else { // 初始值0时执行这里
                            lastMills = now + 1000L
                        }
                        delay(delay)
                    }
                }
            }
        }
    }
}
