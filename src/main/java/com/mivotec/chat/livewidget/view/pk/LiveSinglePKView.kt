/*
 * Shows a one-on-one PK panel in a live room: both hosts' avatars and scores, a score bar, a
 * countdown, a jackpot area and, at the end, win/lose/draw badges. The layout binding is inflated
 * lazily by checkViewBinding, and every public update method except pkSplitApplyReset and
 * prizePool returns early when inflation fails. pkStart or initPKInfo bind the hosts and go
 * through updatePk to scores and prizePool, while pkPunish shows the result. updatePKTime
 * calibrates a per-second countdown coroutine. When that countdown reaches zero it posts
 * DELAY_CHECK_PK_STATE to handlePKState, which can fire pkMessageTimeoutListener. countdownTime,
 * job and the pending handler message are shared state, reset on PK end, on IDLE, on detach and,
 * for countdownTime, on message-server reconnect.
 */
package com.mivotec.chat.livewidget.view.pk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.databinding.LayoutLiveSinglePkBinding
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.torvalia.gift.GiftProvider
import com.model.PkInfoEntity
import com.norravo.common.view.PreviewLayoutMover
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class LiveSinglePKView @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLiveView(cxt, attributeSet, defStyle) {
    companion object {
        private const val PERIOD = 500
        private const val DELAY = 100
        /**
         * Message `what` used by handlePKState. It is posted when the countdown ends and removed
         * whenever the countdown is recalibrated, stopped or the view is detached.
         */
        internal const val DELAY_CHECK_PK_STATE = 101
    }

    /**
     * Tries inflation at most once per call and reports whether a binding now exists. It returns
     * false only when inflateViewAsNeeded refused to inflate because the activity is finishing.
     */
    private fun checkViewBinding(): Boolean {
        if (!this::binding.isInitialized) {
            inflateViewAsNeeded()
        }
        return this::binding.isInitialized
    }

    /**
     * The split button is visible only when the room id equals the current user id as a string and
     * the room is not a party room. For example, roomId "123" with userId 123 in a normal room
     * gives VISIBLE. A missing bridge gives a null roomId, which never equals the id string, so
     * the result is GONE.
     */
    private fun getIvSplitPKVisibility(): Int {
        return if (LiveWidgetApp.liveWidgetBridge?.roomId != PreferenceManager.getInstance().userId.toString()) {
            View.GONE
        } else {
            if (LiveWidgetApp.liveWidgetBridge?.isPartyRoom == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Held so the jackpot result dialog opens at most once until the reference is cleared by a
     * stage-1 prize pool, a null prize pool or detach.
     */
    private var pkJackpotResultDialogFragment: PkJackpotResultDialogFragment? = null
    lateinit var binding: LayoutLiveSinglePkBinding
    /**
     * Invoked from handlePKState when the countdown has shown 00:00 for pkMessageTimeout
     * milliseconds with no new time message arriving to restart it.
     */
    var pkMessageTimeoutListener: (() -> Unit)? = null
    private var job: Job? = null
    /**
     * Prefix written in front of the mm:ss countdown text. handlePKStatus sets it, and each of its
     * values except the friend-PK string ends in a space.
     */
    var pkTypeStr: String = ""

    //单位: 秒
    var countdownTime = -1L
    /**
     * Delay in milliseconds passed to sendEmptyMessageDelayed once the countdown coroutine
     * finishes.
     */
    var pkMessageTimeout = -1L
    var lastMills = 0L

    /**
     * On reconnect it sets countdownTime to -1, so the next updatePKTime counts as "no countdown
     * running" and accepts the message's time without the stage-2 or more-than-1s guards.
     */
    private val mqttConnectCallback: (avaliable: Boolean, errorTimes: Int) -> Unit =
        { avaliable, _ ->
            if (avaliable) {
                //mqtt重连之后，重置倒计时变量
                countdownTime = -1
            }
        }
    /**
     * Runs on the main looper. The timeout fires only if the binding exists, the view is shown and
     * the timer text still contains "00:00", which means no recalibration has replaced it.
     * Returning true marks every message as handled.
     */
    val handlePKState = Handler(Looper.getMainLooper()) {
        when (it.what) {
            DELAY_CHECK_PK_STATE -> {
                if (checkViewBinding() && isShown && binding.tvPkTime.text.contains("00:00")) {
                    AVChatStatusLogHelper.writerLog("pk消息超时", 1)
                    pkMessageTimeoutListener?.invoke()
                }
            }
        }
        true
    }

    /**
     * Always resets countdownTime to -1 first, so the following updatePKTime recalibrates even in
     * stage "2". Stage "1" picks the label by pkType (for example, type 2 gives the random-PK
     * string plus a space), and stage "2" uses the finished-course label. Any other stage leaves
     * pkTypeStr unchanged.
     */
    private fun handlePKStatus(data: PkInfoEntity) {
        countdownTime = -1L
        when (data.stage) {
            "1" -> {
                pkTypeStr = when (data.pkType) {
                    1 -> {
                        TranslateResource.getStringResources("pk_with_friend")
                    }
                    2 -> {
                        TranslateResource.getStringResources("random_pk") + " "
                    }
                    3 -> {
                        TranslateResource.getStringResources("skill") + "PK "
                    }
                    else -> {
                        "PK "
                    }
                }
            }
            "2" -> {
                pkTypeStr = TranslateResource.getStringResources("pkpubg_course_done") + " "
            }
        }
    }

    /**
     * Requires an Activity context, because the cast fails otherwise. The binding is attached to
     * this view. When the activity is finishing it only logs, leaving binding uninitialized so
     * callers bail out.
     */
    private fun inflateViewAsNeeded(): Unit {
        if (!this::binding.isInitialized) {
            if (!(context as Activity).isFinishing) {
                binding = LayoutLiveSinglePkBinding.inflate(LayoutInflater.from(context), this, true)
                initView()
            } else {
                LiveStatusLogHelper.writerLog("liveRoom 装载single pk控件失败, activity is finishing", 1)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Puts the panel in a neutral state: result badges INVISIBLE (keeping their space), all
        // jackpot views GONE, empty scores and a 0/0 bar.
        binding.pkProgressView.visibility = View.VISIBLE
        binding.ivSplitPk.visibility = getIvSplitPKVisibility()
        binding.ivMyResult.visibility = View.INVISIBLE
        binding.ivOtherResult.visibility = View.INVISIBLE
        binding.llJackpotContent.visibility = View.GONE
        binding.ivMyJackpot.visibility = View.GONE
        binding.ivMyBgJackpot.visibility = View.GONE
        binding.llOtherJackpotContent.visibility = View.GONE
        binding.ivOtherBgJackpot.visibility = View.GONE
        binding.ivOtherJackpot.visibility = View.GONE
        binding.tvMyScore.text = ""
        binding.tvOtherScore.text = ""
        binding.pkProgressView.setLeftAndRightNum(0F, 0F)
        binding.pkProgressView.setRadius(4)
        binding.ivBgJackpotIcon.visibility = View.VISIBLE
        binding.ivJackpotIcon.visibility = View.VISIBLE
        // The host label is set through a translation callback tied to the lifecycle owner. If no
        // owner is found, this label is not set here.
        getLifecycleOwner(context)?.let {
            TranslateResource.addLocalMapCallback(it) {
                binding.tvMyName.text = TranslateResource.getStringResources("pk_screen_ourhost")
            }
        }
        binding.tvOtherName.text = ""
        // The apply listener disables the button and swaps in an animated image with loop count
        // -1. pkSplitApplyReset later restores the static icon and clickability.
        binding.ivSplitPk.onClick {
            val fragment = PKApplyBothScreenFragment.newInstance()
            fragment.setListener {
                it.isClickable = false
                ImageLoader.loadAnimatedWebp(context, DrawableResources.webp_split_pk_bg) { drawable ->
                    drawable?.let {
                        drawable.setLoopCount(-1)
                        binding.ivSplitPk.setImageDrawable(drawable)
                        drawable.start()
                    }
                }
            }
            val dialog = fragment.dialog
            if (dialog == null || !dialog.isShowing) {
                val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
                fragment.show(supportFragmentManager, "pkApplyBothScreenFragment")
            }
        }
        // Touch events go to PreviewLayoutMover with a top offset of 40dp plus the status bar
        // height, so the panel can be dragged. The returned value decides whether the event is
        // consumed.
        setOnTouchListener { _, event ->
            PreviewLayoutMover.onTouchEvent(this, event, 0f, ScreenUtil.dp2px(40) + ScreenUtil.statusBarHeight.toFloat())
        }
    }

    /**
     * Needs a ConstraintLayout parent, because of the cast. In a party room the top margin comes
     * from the message-list location, then from pkWindowMarginTop, then 0, and the background is
     * set. Otherwise it uses a fixed 122dp margin with no background. Reassigning layoutParams
     * applies the change.
     */
    private fun setDefaultLocation() {
        val params = this.layoutParams as ConstraintLayout.LayoutParams
        if (LiveWidgetApp.liveWidgetBridge?.isPartyRoom == true) {
            val y =
                (context as? Activity)?.let {
                    LiveWidgetApp.liveWidgetBridge?.getRoomMsgListLocationY(it)
                } ?: CommonApp.liveBridge?.pkWindowMarginTop() ?: 0
            params.topToTop = 0
            params.topMargin = y
            binding.root.background = context.getDrawable(DrawableResources.ic_single_pk_bg)
        } else {
            params.topToTop = 0
            params.topMargin = ScreenUtil.dp2px(122)
            binding.root.background = null
        }
        this.layoutParams = params
    }

    /**
     * Score texts are truncated to whole numbers (12.9 shows as "12"), while the bar receives the
     * full float values.
     */
    private fun setProcessInfo(myScore: Double, otherScore: Double) {
        binding.tvMyScore.text = myScore.toLong().toString()
        binding.tvOtherScore.text = otherScore.toLong().toString()
        binding.pkProgressView.setLeftAndRightNum(myScore.toFloat(), otherScore.toFloat())
    }

    /**
     * Binds both hosts like pkStart but skips handlePKStatus and the split-button reset, so label,
     * countdown state and split button keep their current values.
     */
    fun initPKInfo(pkInfoEntity: PkInfoEntity) {
        if (!checkViewBinding()) return
        LiveStatusLogHelper.writerLog("PK惩罚阶段，对方id：" + pkInfoEntity.info2.user?.id, 1)
        pkInfoEntity.apply {
            info1.user?.avatar?.let {
                ImageLoader.displayImage(context, it, binding.ivMyAvatar)
            }
            info2.user?.avatar?.let {
                ImageLoader.displayImage(context, it, binding.ivOtherAvatar)
            }
            binding.tvOtherName.text = info2.user?.nickname
            binding.ivMyResult.visibility = View.INVISIBLE
            binding.ivOtherResult.visibility = View.INVISIBLE
            // The gift panel opens only when the context is a FragmentActivity and the user and id
            // are present.
            binding.ivMyAvatar.onClick {
                (context as? FragmentActivity)?.let {
                    info1.user?.let { user ->
                        user.id?.let { seatId ->
                            GiftProvider.service.showLive(it, seatId.toLong(), user.avatar)
                        }
                    }
                }
            }
            // Requires an AppCompatActivity context because of the hard cast. The user card is
            // skipped while the activity is finishing.
            binding.ivOtherAvatar.onClick {
                val helper = (context as AppCompatActivity)
                if (!helper.isFinishing){
                    CommonApp.liveBridge?.showUserCard(helper, pkInfoEntity.info2.user?.id.toString())
                }

            }
            updatePk(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration does not depend on the binding, and onDetachedFromWindow
        // unregisters in the same way.
        MsgCenter.registerMsgConnectState(mqttConnectCallback)
    }

    /**
     * Dismisses with state loss allowed, since detaching can happen after state is saved. It stops
     * the countdown and drops every pending handler message, so the timeout listener cannot fire
     * once the view is off-screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pkJackpotResultDialogFragment?.dismissAllowingStateLoss()
        pkJackpotResultDialogFragment = null
        countdownTime = -1
        job?.cancel()
        job = null
        lastMills = 0
        MsgCenter.unRegisterMsgConnectState(mqttConnectCallback)
        handlePKState.removeCallbacksAndMessages(null)
    }

    /**
     * Only IDLE is handled. It publishes PK IDLE to the bridge, stops the countdown and its
     * pending check, clears the time text if inflated, and hides the view.
     */
    override fun onLiveStateChange(status: Status) {
        when (status) {
            Status.IDLE -> {
                CommonApp.liveBridge?.postPkStatusValue(PKStatus.IDLE)
                handlePKState.removeMessages(DELAY_CHECK_PK_STATE)
                lastMills = 0L
                job?.cancel()
                job = null
                if (this::binding.isInitialized) {
                    binding.tvPkTime.text = ""
                }
                visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Runs on the main dispatcher. In the active branch, a failed inflation returns from the
     * launch block before visibility is assigned, so the view keeps its previous visibility. The
     * inactive branch resets scores only if the binding exists, but always stops the timer and
     * hides the view.
     */
    override fun onPKStateChange(status: PKStatus) {
        launch(Dispatchers.Main) {
            visibility = if (isSinglePKing(status)) {
                val pkInfo2UserId = CommonApp.liveBridge?.pkInfoEntity?.info2?.user?.id?.toIntOrNull()
                AVChatStatusLogHelper.writerLog("onPKStateChange pk 事件 ->   $status", 1)
                if (!checkViewBinding()) return@launch
                AVChatStatusLogHelper.writerLog("直播间显示Single PK窗口", 1)
                setDefaultLocation()
                View.VISIBLE
            } else {
                if (this@LiveSinglePKView::binding.isInitialized) {
                    binding.pkProgressView.setDefaultValue()
                    binding.tvMyScore.text = "0"
                    binding.tvOtherScore.text = "0"
                }
                handlePKState.removeMessages(DELAY_CHECK_PK_STATE)
                job?.cancel()
                job = null
                countdownTime = -1
                lastMills = 0
                View.GONE
            }
        }
    }

    /**
     * handlePKStatus resets countdownTime, letting the following updatePKTime start the stage-2
     * countdown. The winner is matched by equality against info1's id and then info2's id, and a
     * winner equal to neither shows the draw badge on both sides.
     */
    fun pkPunish(pkInfoEntity: PkInfoEntity) {
        if (!checkViewBinding()) return
        handlePKStatus(pkInfoEntity)
        prizePool(pkInfoEntity)
        val winner = pkInfoEntity.winner
        val fromId = pkInfoEntity.info1.user?.id
        var myImgRes = 0
        var otherImgRes = 0
        when (winner) {
            fromId -> {
                context?.let {
                    myImgRes = DrawableResources.ic_win_pk
                    otherImgRes = DrawableResources.ic_lose
                }
            }
            pkInfoEntity.info2.user?.id -> {
                context?.let {
                    myImgRes = DrawableResources.ic_lose
                    otherImgRes = DrawableResources.ic_win_pk
                }
            }
            else -> {
                context?.let { myImgRes = DrawableResources.ic_draw;otherImgRes = DrawableResources.ic_draw }
            }
        }
        binding.ivMyResult.visibility = View.VISIBLE
        binding.ivOtherResult.visibility = View.VISIBLE
        // The split button is reset to its static, clickable state before being hidden, so a later
        // pkStart shows it ready to use.
        pkSplitApplyReset()
        binding.ivSplitPk.visibility = View.GONE
        ImageLoader.displayImage(context, myImgRes, binding.ivMyResult)
        ImageLoader.displayImage(context, otherImgRes, binding.ivOtherResult)
    }

    /**
     * Restores the state that the split apply listener changed. The result of checkViewBinding is
     * not checked here.
     */
    fun pkSplitApplyReset() {
        checkViewBinding()
        ImageLoader.displayImage(context, DrawableResources.ic_split_pk, binding.ivSplitPk)
        binding.ivSplitPk.isClickable = true
    }

    /**
     * Starting point of a round. It sets the label and clears countdownTime, rebinds both hosts,
     * resets the split button and recomputes its visibility, then updates scores and the jackpot
     * through updatePk.
     */
    fun pkStart(pkInfoEntity: PkInfoEntity) {
        if (!checkViewBinding()) return
        handlePKStatus(pkInfoEntity)
        pkInfoEntity.apply {
            info1.user?.avatar?.let {
                ImageLoader.displayImage(context, it, binding.ivMyAvatar)
            }
            info2.user?.avatar?.let {
                ImageLoader.displayImage(context, it, binding.ivOtherAvatar)
            }
            binding.tvOtherName.text = info2.user?.nickname
            binding.ivMyResult.visibility = View.INVISIBLE
            binding.ivOtherResult.visibility = View.INVISIBLE
            pkSplitApplyReset()
            binding.ivSplitPk.visibility = getIvSplitPKVisibility()
            binding.ivMyAvatar.onClick {
                (context as? FragmentActivity)?.let {
                    info1.user?.let { user ->
                        user.id?.let { seatId ->
                            GiftProvider.service.showLive(it, seatId.toLong(), user.avatar)
                        }
                    }
                }
            }
            binding.ivOtherAvatar.onClick {
                val helper = (context as AppCompatActivity)
                if (!helper.isFinishing){
                    CommonApp.liveBridge?.showUserCard(helper, pkInfoEntity.info2.user?.id.toString())
                }

            }
            updatePk(pkInfoEntity)
        }
    }

    /**
     * Does not inflate the binding, so callers check it first (pkPunish and updatePk do). It
     * returns without touching the UI if either user is null. There are three cases: no pool hides
     * everything, stage "1" shows the pool icons, and stage "2" shows the winner's side.
     */
    fun prizePool(pkInfoEntity: PkInfoEntity) {
        val info1 = pkInfoEntity.info1
        val info2 = pkInfoEntity.info2
        val uid = info1.user ?: return
        val oid = info2.user ?: return
        val prizePool = pkInfoEntity.prizePool
        if (prizePool != null) {
            if (pkInfoEntity.stage == "1") {
                // Clearing the reference in stage "1" lets the stage-2 result dialog open again
                // for the next round.
                pkJackpotResultDialogFragment = null
                binding.ivBgJackpotIcon.visibility = View.VISIBLE
                binding.ivJackpotIcon.visibility = View.VISIBLE
                binding.llJackpotContent.visibility = View.GONE
                binding.ivMyBgJackpot.visibility = View.GONE
                binding.ivMyJackpot.visibility = View.GONE
                binding.llOtherJackpotContent.visibility = View.GONE
                binding.ivOtherBgJackpot.visibility = View.GONE
                binding.ivOtherJackpot.visibility = View.GONE
                ImageLoader.displayImage(
                    binding.ivBgJackpotIcon,
                    prizePool.bgImg,
                    binding.ivBgJackpotIcon
                )
                ImageLoader.displayImage(
                    binding.ivJackpotIcon,
                    prizePool.icon,
                    binding.ivJackpotIcon
                )
                // The rule dialog opens only when OtherUtils.assertValidRequest accepts the
                // activity and a fragment manager is available.
                binding.ivBgJackpotIcon.onClick {
                    val activity = OtherUtils.getAppCompatActivity(context)
                    if (OtherUtils.assertValidRequest(activity)) {
                        val fragment = PkJackpotRuleDialogFragment.newInstance()
                        val dialog = fragment.dialog
                        if (dialog == null || !dialog.isShowing) {
                            val supportFragmentManager = activity?.supportFragmentManager
                            if (supportFragmentManager != null) {
                                fragment.show(supportFragmentManager, "pkJackpotRuleDialogFragment")
                            }
                        }
                    }
                }
            } else if (pkInfoEntity.stage == "2") {
                binding.ivBgJackpotIcon.visibility = View.GONE
                binding.ivJackpotIcon.visibility = View.GONE
                // Per-side jackpot content appears only when picked is 1 and winnerId matches one
                // host. Any other value hides both sides.
                if (prizePool.picked == 1) {
                    if (prizePool.winnerId == uid.id) {
                        binding.llJackpotContent.visibility = View.VISIBLE
                        binding.ivMyBgJackpot.visibility = View.VISIBLE
                        binding.ivMyJackpot.visibility = View.VISIBLE
                        binding.llOtherJackpotContent.visibility = View.GONE
                        binding.ivOtherBgJackpot.visibility = View.GONE
                        binding.ivOtherJackpot.visibility = View.GONE
                        ImageLoader.displayImage(
                            binding.ivMyJackpot,
                            prizePool.icon,
                            binding.ivMyJackpot
                        )
                        binding.tvJackpotIncome.typeface = FontsUtil.dDINExpBold
                    binding.tvJackpotIncome.text = OtherUtils.format3Num(prizePool.winScore)
                    } else if (prizePool.winnerId == oid.id) {
                    binding.llJackpotContent.visibility = View.GONE
                    binding.ivMyBgJackpot.visibility = View.GONE
                    binding.ivMyJackpot.visibility = View.GONE
                    binding.llOtherJackpotContent.visibility = View.VISIBLE
                    binding.ivOtherBgJackpot.visibility = View.VISIBLE
                    binding.ivOtherJackpot.visibility = View.VISIBLE
                        ImageLoader.displayImage(
                            binding.ivOtherJackpot,
                            prizePool.icon,
                            binding.ivOtherJackpot
                        )
                        binding.tvOtherJackpotIncome.typeface = FontsUtil.dDINExpBold
                    binding.tvOtherJackpotIncome.text =
                        OtherUtils.format3Num(prizePool.winScore)
                    } else {
                        binding.llJackpotContent.visibility = View.GONE
                        binding.ivMyBgJackpot.visibility = View.GONE
                        binding.ivMyJackpot.visibility = View.GONE
                        binding.llOtherJackpotContent.visibility = View.GONE
                        binding.ivOtherBgJackpot.visibility = View.GONE
                        binding.ivOtherJackpot.visibility = View.GONE
                    }
                } else {
                    binding.llJackpotContent.visibility = View.GONE
                    binding.ivMyBgJackpot.visibility = View.GONE
                    binding.ivMyJackpot.visibility = View.GONE
                    binding.llOtherJackpotContent.visibility = View.GONE
                    binding.ivOtherBgJackpot.visibility = View.GONE
                    binding.ivOtherJackpot.visibility = View.GONE
                }
                // The result dialog is shown only to the current user, and only when the bridge
                // reports them as an anchor and they are the pool winner. The non-null reference
                // blocks repeat dialogs from repeated stage-2 messages.
                val inAnchor = CommonApp.liveBridge?.inAnchor(PreferenceManager.getInstance().userId.toString())
                if (inAnchor != null && inAnchor) {
                    if (prizePool.winnerId == PreferenceManager.getInstance().userId.toString()) {

                        val activity = OtherUtils.getAppCompatActivity(context)
                        if (OtherUtils.assertValidRequest(activity) && pkJackpotResultDialogFragment == null) {
                            pkJackpotResultDialogFragment =
                                PkJackpotResultDialogFragment.newInstance(pkInfoEntity)
                            val dialog = pkJackpotResultDialogFragment?.dialog
                            if (dialog == null || !dialog.isShowing) {
                                val supportFragmentManager = activity?.supportFragmentManager
                                if (supportFragmentManager != null) {
                                    pkJackpotResultDialogFragment?.show(
                                        supportFragmentManager,
                                        "pkJackpotRuleDialogFragment"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            pkJackpotResultDialogFragment = null
            binding.ivBgJackpotIcon.visibility = View.GONE
            binding.ivJackpotIcon.visibility = View.GONE
            binding.llJackpotContent.visibility = View.GONE
            binding.ivMyBgJackpot.visibility = View.GONE
            binding.ivMyJackpot.visibility = View.GONE
            binding.llOtherJackpotContent.visibility = View.GONE
            binding.ivOtherBgJackpot.visibility = View.GONE
            binding.ivOtherJackpot.visibility = View.GONE
        }
    }

    /**
     * Stage "0" is ignored. Once a countdown is running in stage "2" it is never recalibrated,
     * unless countdownTime is reset by handlePKStatus or a reconnect. The target time is in
     * seconds: pkTime in stage "1", otherwise punishTime. Calibration also needs checkCountdown >
     * 0.
     */
    fun updatePKTime(pkInfoEntity: PkInfoEntity) {
        if (!checkViewBinding()) return
        if (pkInfoEntity.stage == "0") {
            return
        }
        if (countdownTime > -1L && pkInfoEntity.stage == "2") {
            AVChatStatusLogHelper.writerLog(
                "PK剩余时间不校准，原因：countdownTime=${countdownTime}s, " +
                        "checkCountdown=${pkInfoEntity.checkCountdown} pkInfoEntity.stage = ${pkInfoEntity.stage}  pkTime: ${pkInfoEntity.pkTime}  punishTime: ${pkInfoEntity.punishTime} pkId: ${pkInfoEntity.pkId} createdAtMs: ${pkInfoEntity.createdAtMs}", 1)
            return
        }
        val targetCountDown = if (pkInfoEntity.stage=="1") pkInfoEntity.pkTime else pkInfoEntity.punishTime //单位: 秒
        if (pkInfoEntity.checkCountdown > 0L) {
            // A new time is accepted when no countdown is running, or when the target does not
            // exceed checkCountdown.
            if (countdownTime<=-1 || targetCountDown<=pkInfoEntity.checkCountdown) {
                //消息剩余时间比当前倒计时大1s以上时不校准
                if (countdownTime>-1 && targetCountDown-countdownTime>1) {
                    AVChatStatusLogHelper.writerLog(
                        "PK剩余时间不校准，原因：countdownTime=${countdownTime}s, " +
                                "消息给的剩余时间比当前倒计时剩余时间大1s，说明消息有问题，不校准时间", 1)
                    return
                }
                countdownTime = targetCountDown
                AVChatStatusLogHelper.writerLog("PK剩余时间校准，剩余${targetCountDown}s, checkCountdown=${pkInfoEntity.checkCountdown} pkTime: ${pkInfoEntity.pkTime}" +
                        "  punishTime: ${pkInfoEntity.punishTime} pkId: ${pkInfoEntity.pkId} createdAtMs: ${pkInfoEntity.createdAtMs}", 1)
                // The old timeout check and countdown are stopped before starting a new one, so
                // only one coroutine ever writes the timer text.
                handlePKState.removeMessages(DELAY_CHECK_PK_STATE)
                lastMills = 0L
                job?.cancel()

                // Counts from the target down to 0 inclusive, one tick per second, keeping
                // countdownTime in step for later comparisons. For example, 65 first shows "01:05"
                // and finally "00:00", and one second after that it posts the timeout check.
                job = MainScope().launch {
                    var remaining = targetCountDown
                    while (remaining >= 0) {
                        countdownTime = remaining
                        binding.tvPkTime.text = pkTypeStr + "%02d:%02d".format(remaining / 60, remaining % 60)
                        delay(1000L)
                        remaining--
                    }
                    handlePKState.sendEmptyMessageDelayed(DELAY_CHECK_PK_STATE, pkMessageTimeout)
                }
            }
        }
    }


    /**
     * Refreshes the score texts and bar from both hosts' scores, then re-applies the jackpot state
     * for the entity's stage.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun updatePk(pkInfoEntity: PkInfoEntity) {

        if (!checkViewBinding()) return
        pkInfoEntity.info1.let { info1 ->
            pkInfoEntity.info2.let { info2 ->
                setProcessInfo(info1.score.toDouble(), info2.score.toDouble())
            }
        }
        prizePool(pkInfoEntity)
    }
}
